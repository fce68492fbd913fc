package com.bridarix.hktravelmap_3;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//The screen that answers the intent "com.bridarix.ShowWebsite_sCHI": shows the web page of the place in its http Uri
public class ShowWebsite_sCHI extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());//Redirects and links stay in this screen
		setContentView(webView);
		webView.loadUrl(getIntent().getDataString());
	}
}
