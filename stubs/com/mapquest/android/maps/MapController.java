// Stand-in for MapQuest's maps SDK, which no registry we reach serves: keeps a map's zoom and centre.
package com.mapquest.android.maps;

public class MapController {

	int zoom;
	GeoPoint center;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}
}
