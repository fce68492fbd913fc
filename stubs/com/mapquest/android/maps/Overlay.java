// Stand-in for MapQuest's maps SDK, which no registry we reach serves: a layer on the map.
package com.mapquest.android.maps;

public abstract class Overlay {

	public interface OverlayTapListener {
		void onTap(GeoPoint pt, MapView mapView);
	}

	// The map hands a tap to its overlays as the point tapped; true when this overlay took it.
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
