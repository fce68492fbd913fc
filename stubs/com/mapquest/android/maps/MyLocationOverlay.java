// Stand-in for MapQuest's maps SDK, which no registry we reach serves: the user's location, taken
// from Android's GPS provider.
package com.mapquest.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class MyLocationOverlay extends Overlay implements LocationListener {

	private final LocationManager locationManager;
	private Location lastFix;
	private Runnable onFirstFix;
	boolean compassEnabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void enableMyLocation() {
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}

	// Runs the runnable on the main thread at the first fix, or at once if a fix is already there.
	public void runOnFirstFix(Runnable runnable) {
		if (lastFix != null)
			runnable.run();
		else
			onFirstFix = runnable;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastFix = location;
		if (onFirstFix != null) {
			Runnable firstFix = onFirstFix;
			onFirstFix = null;
			firstFix.run();
		}
	}
}
