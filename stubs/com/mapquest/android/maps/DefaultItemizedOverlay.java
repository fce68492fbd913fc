// Stand-in for MapQuest's maps SDK, which no registry we reach serves: the pins of a map, which a
// tap focuses.
package com.mapquest.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemizedOverlay extends Overlay {

	// A tap further than this from every pin hits none.
	private static final int HIT_PIXELS = 24;

	private final Drawable defaultMarker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();
	private OverlayTapListener tapListener;
	private int lastFocusedIndex = -1;

	public DefaultItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	public void addItem(OverlayItem item) {
		if (item.marker == null)
			item.setMarker(defaultMarker);
		items.add(item);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int getLastFocusedIndex() {
		return lastFocusedIndex;
	}

	public void setTapListener(OverlayTapListener listener) {
		tapListener = listener;
	}

	// Focuses the pin nearest to the tap within HIT_PIXELS, or none (-1), then tells the listener.
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		double nearest = HIT_PIXELS * mapView.degreesPerPixel();
		lastFocusedIndex = -1;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint point = items.get(i).getPoint();
			double distance = Math.hypot(point.latitude - p.latitude, point.longitude - p.longitude);
			if (distance <= nearest) {
				nearest = distance;
				lastFocusedIndex = i;
			}
		}
		if (tapListener != null)
			tapListener.onTap(p, mapView);
		return lastFocusedIndex > -1;
	}
}
