// Stand-in for MapQuest's maps SDK, which no registry we reach serves: the activity that holds a map.
package com.mapquest.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
