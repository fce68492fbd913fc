/*
 * Checks what tapping a pin's bubble does: TravelMap requests the place's page over HTTP and opens
 * ShowWebsite_sCHI on success, or shows a toast for no network, a missing page or a failed
 * connection. A local HttpServer, set as the JVM's HTTP proxy, records the asked URI and answers
 * with the status in answer, so no outside host is reached. Async tasks run at once on the calling
 * thread, so each request has finished when the tap helper returns.
 */
package com.bridarix.hktravelmap_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

/** The place's page is checked through a proxy on 127.0.0.1 that answers with the code the test chooses. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	private HttpServer proxy;
	/**
	 * Both fields are volatile because the server's handler thread reads answer and writes asked
	 * while the test thread sets and reads them.
	 */
	private volatile int answer;
	private volatile String asked;
	private TravelMap activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which is read back for the proxy property.
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			asked = exchange.getRequestURI().toString();
			// A length of -1 sends the status with no body, and close ends the exchange.
			exchange.sendResponseHeaders(answer, -1);
			exchange.close();
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		// Runnable::run makes each AsyncTask's background work run inline instead of on a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(TravelMap.class).setup().get();
		// With checkActivities on, startActivity fails for an intent that nothing resolves, so the
		// ShowWebsite_sCHI action must really be declared.
		shadowOf(activity.getApplication()).checkActivities(true);
	}

	@After
	public void tearDown() {
		proxy.stop(0);
		// Clearing the properties keeps later tests in the same JVM from sending requests to a
		// stopped proxy.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void tapPinThenItsBubble(int pin) {
		activity.map.getOverlays().get(0).onTap(activity.items.get(pin).getPoint(), activity.map);
		activity.customInnerView.performClick();
		// Idling the main looper runs the posted results, such as the toast or startActivity,
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bubbleOpensThePlacesPage() {
		answer = 200;
		tapPinThenItsBubble(8);

		String page = "http://" + activity.PhotoLink[8][0];
		assertEquals(page, asked);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.bridarix.ShowWebsite_sCHI", intent.getAction());
		assertEquals(page, intent.getDataString());
		// Building the web screen from the very intent that was started checks that its WebView
		// loads that URL.
		ShowWebsite_sCHI screen = Robolectric.buildActivity(ShowWebsite_sCHI.class, intent).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertEquals(page, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void noNetworkMissingPageAndNoConnectionEachShowTheirMessage() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		// The current network is kept so it can be restored for the second and third taps.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network TravelMap must show its toast without making a request, so asked
		// stays null.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tapPinThenItsBubble(3);
		assertEquals(activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
		assertNull(asked);

		shadowOf(connectivity).setActiveNetworkInfo(online);
		answer = 404;
		tapPinThenItsBubble(3);
		assertEquals(activity.getString(R.string.no_web_page_found), ShadowToast.getTextOfLatestToast());

		// With the proxy stopped the connection is refused, which must give the connection message
		// rather than the missing-page one.
		proxy.stop(0);
		tapPinThenItsBubble(3);
		assertEquals(activity.getString(R.string.no_website_connection), ShadowToast.getTextOfLatestToast());

		// None of the three failed taps may start an activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}
