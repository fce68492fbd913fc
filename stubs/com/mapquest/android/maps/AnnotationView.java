// Stand-in for MapQuest's maps SDK, which no registry we reach serves: the bubble that a map shows
// over a pin, holding an inner view.
package com.mapquest.android.maps;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AnnotationView extends FrameLayout {

	private final MapView mapView;
	int bubbleRadius;
	boolean animated;

	public AnnotationView(MapView mapView) {
		super(mapView.getContext());
		this.mapView = mapView;
		setVisibility(GONE);
	}

	public void setBubbleRadius(int radius) {
		bubbleRadius = radius;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public void setInnerView(View innerView) {
		removeAllViews();
		addView(innerView);
	}

	// A bubble of the given colour with corners of the bubble radius.
	@Override
	public void setBackgroundColor(int color) {
		GradientDrawable bubble = new GradientDrawable();
		bubble.setColor(color);
		bubble.setCornerRadius(bubbleRadius);
		setBackground(bubble);
	}

	public void showAnnotationView(OverlayItem item) {
		if (getParent() == null)
			mapView.addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setVisibility(VISIBLE);
	}
}
