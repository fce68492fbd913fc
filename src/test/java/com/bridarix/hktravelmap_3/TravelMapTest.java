/*
 * Checks TravelMap's state after start, its about menu item, and what destroy does to its data.
 * After setup the map must hold one overlay whose 20 items are the very objects in activity.items,
 * in the same order. The about item must open a dialog with the credits. Every destroy must remove
 * the cache and databases folders, while the process is killed only when a back press came before
 * the destroy.
 */
package com.bridarix.hktravelmap_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.view.MenuItem;
import android.view.Window;

import com.mapquest.android.maps.DefaultItemizedOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class TravelMapTest {

	@Test
	public void startShowsThePinsInOrderUnderTheCustomTitle() {
		TravelMap activity = Robolectric.buildActivity(TravelMap.class).setup().get();

		// Only the pins are on the map at start, because the location overlay is added at a first
		// fix.
		assertEquals(1, activity.map.getOverlays().size());
		DefaultItemizedOverlay pins = (DefaultItemizedOverlay) activity.map.getOverlays().get(0);
		assertEquals(20, activity.items.size());
		// assertSame checks identity, so the overlay must hold the same item objects, not copies.
		for (int i = 0; i < activity.items.size(); i++)
			assertSame(activity.items.get(i), pins.getItem(i));
		assertEquals("香港太空馆  ", pins.getItem(0).getTitle());
		assertEquals("九龙尖沙咀东部\n维多利亚港", pins.getItem(19).getSnippet());
		// The window must carry the custom title feature that holds customTitle and
		// customSubTitle.
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_CUSTOM_TITLE));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aboutMenuItemOpensTheCredits() {
		TravelMap activity = Robolectric.buildActivity(TravelMap.class).setup().get();
		// RoboMenu lets the test fill and read the options menu without a real menu bar.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem about = menu.getItem(0);
		assertEquals(activity.getString(R.string.about), about.getTitle());
		assertNotNull(about.getIcon());

		assertTrue(activity.onOptionsItemSelected(about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Icons-Land"));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void everyDestroyWipesCacheAndDatabasesAndBackEndsTheProcess() throws IOException {
		ActivityController<TravelMap> controller = Robolectric.buildActivity(TravelMap.class).setup();
		File[] dirs = fillDataDirs(controller.get());
		// A plain destroy, with no back press, must wipe both folders yet leave the process alive.
		controller.pause().stop().destroy();
		assertFalse(dirs[0].exists() || dirs[1].exists());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		controller = Robolectric.buildActivity(TravelMap.class).setup();
		dirs = fillDataDirs(controller.get());
		// A back press alone must not kill the process; the kill waits for the destroy that
		// follows.
		controller.get().onBackPressed();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		controller.pause().stop().destroy();
		assertFalse(dirs[0].exists() || dirs[1].exists());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Puts a file in the databases folder and a file in a subfolder of the cache, so the wipe must
	 * remove folders that are not empty. createNewFile returning true shows that an earlier
	 * activity left no such file behind. The two returned folders are the ones whose removal is
	 * checked.
	 */
	private static File[] fillDataDirs(TravelMap activity) throws IOException {
		File databases = activity.getDatabasePath("places.db").getParentFile();
		databases.mkdirs();
		assertTrue(new File(databases, "places.db").createNewFile());
		File tiles = new File(activity.getCacheDir(), "tiles");
		tiles.mkdirs();
		assertTrue(new File(tiles, "13.png").createNewFile());
		return new File[] {activity.getCacheDir(), databases};
	}
}
