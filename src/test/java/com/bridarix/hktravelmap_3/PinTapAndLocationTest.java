/*
 * Checks under Robolectric that a tap at a pin's point fills the bubble with that pin's title,
 * address and colour, and that a tap away from the pins leaves the last bubble as it was. It also
 * checks that the location overlay joins the map only for a GPS fix that arrives while the
 * activity is resumed. Each test builds its own TravelMap and reads its package-visible fields
 * directly.
 */
package com.bridarix.hktravelmap_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.mapquest.android.maps.GeoPoint;
import com.mapquest.android.maps.Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PinTapAndLocationTest {

	@Test
	public void tapOnAPinShowsItsBubbleAndATapBesideThePinsLeavesIt() {
		TravelMap activity = Robolectric.buildActivity(TravelMap.class).setup().get();
		Overlay pins = activity.map.getOverlays().get(0);

		// The first overlay holds the pins, and tapping a pin's own point gives a distance of 0,
		// so pin 6 is within the hit radius and onTap returns true.
		assertTrue(pins.onTap(activity.items.get(6).getPoint(), activity.map));
		assertBubble(activity, "皇后像广场   ", "香港中环遮打道", activity.colors[6]);

		assertTrue(pins.onTap(activity.items.get(13).getPoint(), activity.map));
		assertBubble(activity, "香港海洋公园 ", "香港南区", activity.colors[13]);

		// This point is expected to lie beyond the hit radius of every pin, so onTap returns false
		// and the bubble must still hold pin 13's text and colour.
		assertFalse(pins.onTap(new GeoPoint(22.5, 114.5), activity.map));
		assertBubble(activity, "香港海洋公园 ", "香港南区", activity.colors[13]);
		// Taps must never kill the process; only destroy after a back press does, as TravelMapTest
		// checks.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Titles are compared with their trailing spaces, exactly as the pins hold them.
	 */
	private static void assertBubble(TravelMap activity, String title, String address, int color) {
		assertEquals(title, activity.customTitle.getText().toString());
		assertEquals(address, activity.customSubTitle.getText().toString());
		// The inner view's parent is the bubble, and the bubble is added to the map the first time
		// it is shown.
		View bubble = (View) activity.customInnerView.getParent();
		assertSame(activity.map, bubble.getParent());
		assertEquals(View.VISIBLE, bubble.getVisibility());
		assertEquals(color, ((GradientDrawable) bubble.getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void myLocationJoinsTheMapAtTheFirstFixWhileInFront() {
		ActivityController<TravelMap> controller = Robolectric.buildActivity(TravelMap.class).setup();
		TravelMap activity = controller.get();
		LocationManager locationManager = activity.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.2981497);
		fix.setLongitude(114.1709518);

		// A fix delivered while paused must leave myLocationOverlay off the map.
		controller.pause();
		shadowOf(locationManager).simulateLocation(fix);
		// Idling the main looper runs every posted callback before the assertion reads the
		// overlays.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.map.getOverlays().contains(activity.myLocationOverlay));

		controller.resume();
		// The same fix after resume is now expected to put the overlay on the map.
		shadowOf(locationManager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.map.getOverlays().contains(activity.myLocationOverlay));
	}
}
