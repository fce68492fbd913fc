// Stand-in for MapQuest's maps SDK, which no registry we reach serves: a view that keeps its zoom,
// centre, zoom-controls setting and overlays, and draws no map tiles.
package com.mapquest.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	boolean builtInZoomControls;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	// The width of one screen pixel in degrees at the current zoom: the world is 256 pixels wide at zoom 0.
	double degreesPerPixel() {
		return 360.0 / (256 << controller.zoom);
	}
}
