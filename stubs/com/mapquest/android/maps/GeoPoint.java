// Stand-in for MapQuest's maps SDK, which no registry we reach serves: a point on the map in degrees.
package com.mapquest.android.maps;

public class GeoPoint {

	final double latitude, longitude;

	public GeoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
