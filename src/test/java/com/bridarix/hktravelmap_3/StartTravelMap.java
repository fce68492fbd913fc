/*
 * Runs TravelMap rather than checking it: setup creates, starts and resumes the activity, then the
 * test prints each shown TextView in its window and each pin's trimmed title with its snippet on
 * one line.
 */
package com.bridarix.hktravelmap_3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapquest.android.maps.OverlayItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts TravelMap as Android would, under Robolectric, and prints what its screen holds: mvn -B test -Dtest=StartTravelMap */
@RunWith(RobolectricTestRunner.class)
public class StartTravelMap {

	@Test
	public void start() {
		TravelMap activity = Robolectric.buildActivity(TravelMap.class).setup().get();
		printTexts(activity.getWindow().getDecorView());
		for (OverlayItem item : activity.items)
			System.out.println("pin: " + item.getTitle().trim() + " | " + item.getSnippet().replace('\n', ' '));
	}

	/**
	 * Walks the view tree depth first; isShown skips any text hidden by itself or by an ancestor.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println("window title: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
