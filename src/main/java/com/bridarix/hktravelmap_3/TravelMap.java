/*
 * Shows a zoomable map with twenty tappable place pins, an ad banner and the user's location, and
 * opens a web page about the place behind a tapped pin. addOverlay fills items in a fixed order,
 * and that same position indexes colors and PhotoLink. showCustomAnnotation stores the tapped
 * pin's index in photoIndex, which showDestination later passes to DoBackgroundTask. That task
 * checks the network and the page off the UI thread, then starts a web-page activity or shows a
 * toast. A back press sets Exit_Programme so that onDestroy ends the process, and most methods
 * react to any exception by killing their own process.
 */
package com.bridarix.hktravelmap_3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mapquest.android.maps.AnnotationView;
import com.mapquest.android.maps.DefaultItemizedOverlay;
import com.mapquest.android.maps.GeoPoint;
import com.mapquest.android.maps.MapActivity;
import com.mapquest.android.maps.MapView;
import com.mapquest.android.maps.MyLocationOverlay;
import com.mapquest.android.maps.Overlay;
import com.mapquest.android.maps.OverlayItem;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Extends the map library's activity base class, which requires isRouteDisplayed to be overridden.
 */
public class TravelMap extends MapActivity {
	
	//All fields 
	protected MapView map;
	/**
	 * Created in onCreate and used again in onResume and onPause, so both lifecycle methods depend
	 * on onCreate having succeeded.
	 */
	protected MyLocationOverlay myLocationOverlay;
	/**
	 * A single bubble reused for every pin; showCustomAnnotation refills its inner view and
	 * recolours it before showing it over the tapped item.
	 */
	private AnnotationView customizedAnnotation;
	RelativeLayout customInnerView;
	TextView customTitle, customSubTitle;
	/**
	 * Written by showCustomAnnotation and read by showDestination; it stays 0 until a pin has been
	 * tapped, so the first link is opened if the button is pressed before any tap.
	 */
	int photoIndex;
	private AdView adView;	
	/**
	 * Filled only by addOverlay, in the order the pins are created; an item's position in this
	 * list is the index into both colors and PhotoLink, so all three must keep the same length
	 * (20) and order.
	 */
	ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	//Background colors with transparency for the annotations, one per map pin
	int[] colors = new int[]
        {
			Color.parseColor("#E61a418c"),Color.parseColor("#E61a418c"),Color.parseColor("#E61a418c"),Color.parseColor("#E61a418c"),Color.parseColor("#E61a418c"),Color.parseColor("#E61a418c"),
                Color.parseColor("#E6347f1a"),Color.parseColor("#E6347f1a"),Color.parseColor("#E6347f1a"),Color.parseColor("#E6347f1a"),Color.parseColor("#E6347f1a"),Color.parseColor("#E6347f1a"),
                Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000"),Color.parseColor("#E6AE0000")
        };
	//The webpage URLs of the places are saved to this global string array so that different web pages can be opened when the user taps on different map pins
	String[][] PhotoLink = {
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%A4%AA%E7%A9%BA%E9%A6%86"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E7%A7%91%E5%AD%A6%E9%A6%86"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E8%89%BA%E6%9C%AF%E9%A6%86"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%8E%86%E5%8F%B2%E5%8D%9A%E7%89%A9%E9%A6%86"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E6%B5%B7%E9%98%B2%E5%8D%9A%E7%89%A9%E9%A6%86"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%8C%BB%E5%AD%A6%E5%8D%9A%E7%89%A9%E9%A6%86"},
			{"www.baike.com/wiki/%E7%9A%87%E5%90%8E%E5%83%8F%E5%B9%BF%E5%9C%BA"},
			{"www.baike.com/wiki/%E6%B2%99%E7%94%B0%E4%B8%87%E4%BD%9B%E5%AF%BA"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%A4%AA%E5%B9%B3%E5%B1%B1%E9%A1%B6"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%8A%A8%E6%A4%8D%E7%89%A9%E5%85%AC%E5%9B%AD"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E5%85%AC%E5%9B%AD"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E6%B9%BF%E5%9C%B0%E5%85%AC%E5%9B%AD"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E8%BF%AA%E5%A3%AB%E5%B0%BC%E4%B9%90%E5%9B%AD"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E6%B5%B7%E6%B4%8B%E5%85%AC%E5%9B%AD"},
			{"www.baike.com/wiki/%E6%98%82%E5%9D%AA360"},
			{"www.baike.com/wiki/%E5%85%B0%E6%A1%82%E5%9D%8A"},
			{"www.baike.com/wiki/%E5%BA%99%E8%A1%97%5B%E9%A6%99%E6%B8%AF%5D"},
			{"www.baike.com/wiki/%E8%B5%A4%E6%9F%B1%E5%B8%82%E9%9B%86"},
			{"www.baike.com/wiki/%E7%A0%B5%E5%85%B0%E8%A1%97"},
			{"www.baike.com/wiki/%E9%A6%99%E6%B8%AF%E6%98%9F%E5%85%89%E5%A4%A7%E9%81%93"}
				
	};
	
	/**
	 * Set only by onBackPressed; onDestroy kills the process only when this is true, so other ways
	 * of destroying the activity let super.onDestroy run normally.
	 */
	public boolean Exit_Programme = false;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	 // Any exception thrown during setup is caught at the end of this method and ends the process
	 // instead of leaving a half-built screen.
	 try {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		// The custom title must be requested before setContentView installs the content, and
		// setFeatureInt can only fill it in afterwards, so these three calls must stay in this
		// order.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.travel_map);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		//Prepare AdMob Ads
		adView = (AdView)findViewById(R.id.adView);
		// An empty builder yields a default ad request with no targeting.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Display the map
		map = (MapView) findViewById(R.id.map);
		// Zoom level 13 centred on this GeoPoint is the starting view; the pins from addOverlay
		// are placed around it.
		map.getController().setZoom(13);
		map.getController().setCenter(new GeoPoint(22.2981497, 114.1709518));
		map.setBuiltInZoomControls(true);
				
	    // Create a customized annotation
	    addOverlay();
	    customizedAnnotation = new AnnotationView(map);
	    float density = map.getContext().getResources().getDisplayMetrics().density;
	    // Converts a 9 dp radius to pixels, and adding 0.5 before the int cast rounds to the
	    // nearest pixel: at density 1.5, 9 × 1.5 + 0.5 = 14.0, which gives 14 px.
	    customizedAnnotation.setBubbleRadius((int) (9.0f * density + 0.5f));
	    customizedAnnotation.setAnimated(false);
	    // Create a customized inner view
	    LayoutInflater inflater = (LayoutInflater) map.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the annotation view becomes its container through
        // setInnerView.
        customInnerView = (RelativeLayout) inflater.inflate(R.layout.custom_inner_view, null);
        customTitle = (TextView) customInnerView.findViewById(R.id.title);
        customSubTitle = (TextView) customInnerView.findViewById(R.id.sub_title);	        
        customizedAnnotation.setInnerView(customInnerView);
        
        // Create and add MyLocationOverlay to map (once when first gps fix detected)
        myLocationOverlay = new MyLocationOverlay(this, map);
        // Starts location updates now so that a first fix can arrive; the overlay is only drawn
        // once the runnable below has run.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.runOnFirstFix(new Runnable() {
		 @Override
		 public void run() {
		  // Adds the location overlay only after the first fix, so no position marker is drawn
		  // before a location is known.
		  map.getOverlays().add(myLocationOverlay);
		 }
	  });
        
     } catch (Exception e) {
 			Process.killProcess(Process.myPid()); }
	 
	}
	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
    protected void onResume() {
		try{
        // Turns location and compass back on because onPause switches them off; this fails if
        // onCreate did not create myLocationOverlay.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableCompass();
        super.onResume();
        if (adView != null) {
            adView.resume();
          }
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
    }

    @Override
    protected void onPause() {
    	try{
    	// Pauses the ad before the activity is paused, in the reverse order of onResume.
    	if (adView != null) {
            adView.pause();
          }
        super.onPause();
        // Stops the compass and location updates so the sensors are not used while the activity is
        // not in the foreground.
        myLocationOverlay.disableCompass();
        myLocationOverlay.disableMyLocation();
    	} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
    }

	private void addOverlay() {
		try{
	    // The blue drawable is the overlay's default marker, used by every item that gets no
	    // setMarker call, which here means the first six.
	    Drawable icon_general_place = getResources().getDrawable(R.drawable.location_marker_blue);
	    Drawable icon_open_area = getResources().getDrawable(R.drawable.location_marker_green);
	    Drawable icon_popular_place = getResources().getDrawable(R.drawable.location_marker_red);
	    // Anchors the marker's bottom centre at the geographic point: for a 32×48 icon the bounds
	    // become (-16, -48, 16, 0), so the pin's tip sits on the coordinate.
	    icon_open_area.setBounds(0 - icon_open_area.getIntrinsicWidth()/2, 0 - icon_open_area.getIntrinsicHeight(), icon_open_area.getIntrinsicWidth()/2, 0);
	    icon_popular_place.setBounds(0 - icon_popular_place.getIntrinsicWidth()/2, 0 - icon_popular_place.getIntrinsicHeight(), icon_popular_place.getIntrinsicWidth()/2, 0);
	   
	    final DefaultItemizedOverlay overlay = new DefaultItemizedOverlay(icon_general_place);//Attributes for the map pins which will be added to overlay later have to be prepared
	    // These first six items keep the default marker; their order, and the order of every add
	    // below, fixes the index used for colors and PhotoLink.
	    items.add(new OverlayItem(new GeoPoint(22.2943056, 114.1720623),"香港太空馆  ", "九龙尖沙咀\n梳士巴利道10号"));
	    items.add(new OverlayItem(new GeoPoint(22.3010036, 114.1778129),"香港科学馆  ", "九龙尖沙咀东部\n科学馆道2号"));
	    items.add(new OverlayItem(new GeoPoint(22.2935586, 114.1720998),"香港艺术馆  ", "九龙尖沙咀\n梳士巴利道10号"));
	    items.add(new OverlayItem(new GeoPoint(22.3020508, 114.1774535),"香港历史博物馆", "九龙尖沙咀漆咸道南\n100号"));
	    items.add(new OverlayItem(new GeoPoint(22.2817600, 114.2356682),"香港海防博物馆", "香港筲箕湾东喜道\n175号"));
	    items.add(new OverlayItem(new GeoPoint(22.2832988, 114.1486520),"香港医学博物馆", "香港上环坚巷2号"));
	    // The six open-area pins (items 6–11) share one green Drawable instance, and their colors
	    // entries form the second group of six.
	    OverlayItem open_area = new OverlayItem(new GeoPoint(22.2810427, 114.1598636),"皇后像广场  ", "香港中环遮打道");
	    										open_area.setMarker(icon_open_area);
	    items.add(open_area);
	    OverlayItem open_area1 = new OverlayItem(new GeoPoint(22.3874204, 114.1848564),"万佛寺         ", "新界沙田排头村\n220号");
	    										open_area1.setMarker(icon_open_area);
	    items.add(open_area1);
	    OverlayItem open_area2 = new OverlayItem(new GeoPoint(22.2703973, 114.1499019),"太平山", "香港中环\n山顶道");
	    										open_area2.setMarker(icon_open_area);
	    items.add(open_area2);
	    OverlayItem open_area3 = new OverlayItem(new GeoPoint(22.2778187, 114.1556096),"香港动植物公园", "香港中环雅宾利道");
	    										open_area3.setMarker(icon_open_area);
	    items.add(open_area3);
	    OverlayItem open_area4 = new OverlayItem(new GeoPoint(22.2774712, 114.1615105),"香港公园", "香港金钟\n红棉路");
	    										open_area4.setMarker(icon_open_area);
	    items.add(open_area4);
	    OverlayItem open_area5 = new OverlayItem(new GeoPoint(22.4693966, 114.0081525),"香港湿地公园", "新界元朗天水围\n湿地公园路");
	    										open_area5.setMarker(icon_open_area);
	    items.add(open_area5);
	    // The eight popular-place pins (items 12–19) use the red marker and match the last eight
	    // colors entries.
	    OverlayItem popular_place = new OverlayItem(new GeoPoint(22.3143886, 114.0413904),"香港迪斯尼乐园", "新界大屿山竹篙湾");
	    										popular_place.setMarker(icon_popular_place);
	    items.add(popular_place);
	    OverlayItem popular_place1 = new OverlayItem(new GeoPoint(22.2374555, 114.1703939),"香港海洋公园", "香港南区");
	    										popular_place1.setMarker(icon_popular_place);
	    items.add(popular_place1);
	    OverlayItem popular_place2 = new OverlayItem(new GeoPoint(22.2564619, 113.9014971),"昂坪360 ", "离岛大屿山\n昂坪");
	    										popular_place2.setMarker(icon_popular_place);
	    items.add(popular_place2);
	    OverlayItem popular_place3 = new OverlayItem(new GeoPoint(22.2806580, 114.1557330),"兰桂坊 ", "香港中环\n德己立街");
	    										popular_place3.setMarker(icon_popular_place);
	    items.add(popular_place3);
	    OverlayItem popular_place4 = new OverlayItem(new GeoPoint(22.3109420, 114.1703349),"庙街       ", "九龙油麻地");
													popular_place4.setMarker(icon_popular_place);
	    items.add(popular_place4);
	    OverlayItem popular_place5 = new OverlayItem(new GeoPoint(22.2182161, 114.2125744),"赤柱市集", "香港赤柱\n赤柱大街");
	    										popular_place5.setMarker(icon_popular_place);
	    items.add(popular_place5);
	    OverlayItem popular_place6 = new OverlayItem(new GeoPoint(22.3179369, 114.1689885),"砵兰街", "九龙旺角");
	    										popular_place6.setMarker(icon_popular_place);
	    items.add(popular_place6);
	    OverlayItem popular_place7 = new OverlayItem(new GeoPoint(22.2942287, 114.1759408),"香港星光大道", "九龙尖沙咀东部\n维多利亚港");
	    										popular_place7.setMarker(icon_popular_place);
	    items.add(popular_place7);
	   	   
	   // Copies items into the overlay in the same order, so the overlay's indices and the items
	   // list's indices line up.
	   for (int x=0; x<items.size(); x++)//All map pins have been added to overlay list
		   overlay.addItem(items.get(x));

	   overlay.setTapListener(new Overlay.OverlayTapListener() {
		  @Override
		  public void onTap(GeoPoint pt, MapView mapView) {
		   // getLastFocusedIndex returns -1 when the tap hit no pin, and such taps are ignored.
		   int lastTouchedIndex = overlay.getLastFocusedIndex();
		   if(lastTouchedIndex>-1){
		    OverlayItem tapped = overlay.getItem(lastTouchedIndex);
		    showCustomAnnotation(tapped);
		   }
		  }
	   });
	   map.getOverlays().add(overlay);
	   // Forces a redraw so the newly added pins appear at once.
	   map.invalidate();
	   
	    } catch (Exception e) {
 			Process.killProcess(Process.myPid()); }
     }
	
	/**
	 * Fills and colours the shared bubble for the tapped item and records its index for
	 * showDestination.
	 */
	private void showCustomAnnotation(OverlayItem item) {
		try{
	        // Set the title and snippet of the inner view to match the OverlayItem values
	        customTitle.setText(item.getTitle() + " ");
	        customSubTitle.setText(item.getSnippet());
	        // indexOf looks the tapped item up in items; if it were not found, -1 would make
	        // colors[index] throw, and the catch would end the process.
	        int index = items.indexOf(item);
	        customizedAnnotation.setBackgroundColor(colors[index]);//Select the background color of the annotation 
	        photoIndex = items.indexOf(item);
	        // Show our inner view in a full AnnotationView bubble
	        customizedAnnotation.showAnnotationView(item);

		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }		
     }
			
	/**
	 * Takes a View parameter in the form of a click handler; the row PhotoLink[photoIndex] holds
	 * one string, which the task receives as its varargs array.
	 */
	public void showDestination(View v) {
		try{
			new DoBackgroundTask().execute(PhotoLink[photoIndex]);//The web page is opened through DoBackgroundTask class below
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
	}
	
	/**
	 * Reports true only when an active network exists and is connected, and false when there is no
	 * active network at all.
	 */
	public boolean isOnline() {
		boolean status = false;
		try{
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);//Get Android Network Info through ConnectivityManager

		    if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
		        status = true;//status set to true if there is network connection
		    }
		}  catch (Exception e) {
			Process.killProcess(Process.myPid()); }
	    return status;
	}
	
	@Override
	public void onBackPressed() {
		try{
	 		// Setting the flag before super.onBackPressed matters, because the superclass call
	 		// finishes the activity and so leads to onDestroy, which reads the flag.
	 		Exit_Programme = true;
			super.onBackPressed();//The flag is set to true so that onDestroy() ends the programme
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }		
	}	
	
	@Override
	public void onDestroy() {
		try{
			// Wipes the cache and database folders on every destroy, not only when the process is
			// about to exit.
			clearApplicationData();
			if (adView != null) {
				adView.destroy();//Destroy the adView
			}
			if (Exit_Programme == true)//The Programme will be terminated (Destroyed) only when "Exit_Programme=true"
				{
				// killProcess on the app's own process does not return normally, so
				// super.onDestroy is reached only when the flag is false.
				Process.killProcess(Process.myPid()); }//End the programme
			super.onDestroy();		
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
    }
	
	//Clear application data (cache + database)
	 public void clearApplicationData() {
		try{
		 File cache = getCacheDir();
		 // The parent of the cache directory is the app's private data directory; only its entries
		 // named "cache" and "databases" are deleted.
		 File appDir = new File(cache.getParent());
		 if(appDir.exists()){
		  String[] children = appDir.list();
		  for(String s : children){
		   if(s.equals("cache")){
			   deleteDir(new File(appDir, s));
		   }
		   if(s.equals("databases")){
			   deleteDir(new File(appDir, s));
		   }
		  }
		 }
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
	 }
	 
	 /**
	  * Deletes depth-first: each child, including nested directories, is removed before the
	  * directory itself, and the method returns false at the first child that cannot be deleted,
	  * leaving the rest in place.
	  */
	 public static boolean deleteDir(File dir) {
		boolean result = false;//Set to false, the result will not be true unless deletion is successful  
		try{	 
			if (dir != null && dir.isDirectory()) {
		  String[] children = dir.list();
		  for (int i = 0; i < children.length; i++) {
		   boolean success = deleteDir(new File(dir, children[i]));
		   if (!success) {
			   return result;
		   }
		  }	   
		 } 
		  // For a plain file this runs directly, and for a directory it runs once all children are
		  // gone, because delete only succeeds on an empty directory.
		  result = dir.delete();
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
		 return result;
	 }
	 
	//Create menu button instance which shows up after the menu button is pressed
	 private void CreateMenu(Menu menu) {
		try{	 
	        // Item id 0 is the value MenuChoice switches on, and it leads to dialog id 0 in
	        // onCreateDialog.
	        MenuItem AboutOption = menu.add(0, 0, 0, getResources().getString(R.string.about));//Create "About" menu item
			AboutOption.setIcon(R.drawable.about_black);}
		catch (Exception e) {
			Process.killProcess(Process.myPid()); }
	 }
	 
	 //Fill the options menu through CreateMenu method
	 @Override
	  public boolean onCreateOptionsMenu(Menu menu) 
		{
		 try{	 
			super.onCreateOptionsMenu(menu);
			CreateMenu(menu);
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
		// Returning true makes the menu visible.
		return true;
	  }
	 	 
	 //Identify Menu item selection
	 @Override
	  public boolean onOptionsItemSelected(MenuItem item) 
	    {
		 boolean result = false;
		 try{	
			result = MenuChoice(item);
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); 
			result = MenuChoice(item);
		}
		 return result;
	  }
	
	 private boolean MenuChoice(MenuItem item) {
		 boolean result = false;
		 try{	 
			// Only id 0 is handled; any other item returns false, so the framework handles it
			// instead.
			switch (item.getItemId())
				{
					case 0:
						// The managed dialog is created once by onCreateDialog and cached by the
						// activity for later calls.
						showDialog(0);
						result = true;
						break;	
				}
			}  catch (Exception e) {
				Process.killProcess(Process.myPid()); }
			return result;
	 }
	 
	 @Override
	 protected Dialog onCreateDialog(int id) 
		{ 
		 AlertDialog alertDialog = null;
		 try{	 
		 // Any id other than 0 falls through and returns null, which means there is no dialog for
		 // that id.
		 switch (id)
		  {
				case 0:
						alertDialog = new AlertDialog.Builder(TravelMap.this).setIcon(R.drawable.about_white)
					            .setTitle(getResources().getString(R.string.about))
					            .setMessage("\nCredit:\n\nIcons-Land\n(http://www.icons-land.com)\n")
					            .setNegativeButton("OK", 
					                    new DialogInterface.OnClickListener() {
					                        // The handler is empty because the alert dialog
					                        // dismisses itself when its button is pressed.
					                        public void onClick(DialogInterface dialog, int whichButton) {
					                        }
					                    })
					            .create(); 
					         return alertDialog;
				}	
		} catch (Exception e) {
			Process.killProcess(Process.myPid()); }
		 return null;
	 }
	 
	 /**
	  * Runs the network check on a background thread and hands the UI work to the main thread
	  * through publishProgress and onPostExecute.
	  */
	 private class DoBackgroundTask extends AsyncTask<String, String, String>
     {
			@Override
			protected String doInBackground(String... PhotoLinkURL) 
			{
				 // "OK" is returned only on the success path; every failure returns a localized
				 // message that onPostExecute shows.
				 String result = "OK";
				 try{
					 if (isOnline() == false)//Check the availability of Internet Network Connection  
					 return getResources().getString(R.string.no_network_connection);
					 else
					 {
						 try {
								URL test_url = new URL("http://" + PhotoLinkURL[0]);//Try to connect the website with HttpURLConnection
						 		HttpURLConnection httpConn = (HttpURLConnection)test_url.openConnection();
						 		int response;
						 		try {
						 			// getResponseCode sends the request and reads only the status
						 			// line; the connection is released in finally whether or not
						 			// it throws.
						 			response = httpConn.getResponseCode();
						 		} finally {
						 			httpConn.disconnect(); }
						 		
						 		// A 200 or 301 response counts as reachable; any other code, for
						 		// example 404, returns the no-page message and opens nothing.
						 		if (response == HttpURLConnection.HTTP_OK || response == HttpURLConnection.HTTP_MOVED_PERM) //Accept only response code "200" (OK) or "301" (Web page moved permanently) 
						 			publishProgress(PhotoLinkURL);//Publish progress so that the web page can be shown
						 		else
						 			return getResources().getString(R.string.no_web_page_found);//Other response codes will lead to an error message  
						 		} catch (IOException ex1) {
								 // An I/O failure, such as an unknown host or a refused
								 // connection, is reported as a site-connection error rather than
								 // ending the process.
								 return getResources().getString(R.string.no_website_connection); }//Error message will be shown when an I/O exception is thrown when trying to connect the website
					 }
				 } catch (Exception e) {
						Process.killProcess(Process.myPid()); }	
				return result;
			}
		
		 protected void onProgressUpdate(String... PhotoLinkURL)//Open the web page of the selected place
         {
			 try{
				 // Starts an activity through this custom action string with the http URL as its
				 // data, so the web page is opened by whichever activity handles that action.
				 Intent i = new Intent("com.bridarix.ShowWebsite_sCHI", Uri.parse("http://" + PhotoLinkURL[0]));
				 startActivity(i);} 
			 	catch (Exception e) {
		 			Process.killProcess(Process.myPid()); }
         	}
		 
		 @Override
	      protected void onPostExecute(String result) 
		 { 
			 try{
			  // The error messages are the strings returned by doInBackground, so a toast appears
			  // only on a failure path.
			  if (result!="OK")
				  Toast.makeText(getBaseContext(), result, Toast.LENGTH_SHORT).show();//Show error message if the result gets from doInBackground() process is not OK	 
		 	} catch (Exception e) {
				Process.killProcess(Process.myPid()); }
	     }		 
     }
}
