/*
 * Shows a single fixed web page inside a WebView, with a banner ad and a title label. onCreate
 * attaches Mybrowser, which keeps a progress dialog up until the first page finishes and turns
 * load errors into a Try Again / Go Back dialog. It then enables JavaScript and zoom, loads url,
 * asks for external-storage write permission if it is not granted, and installs
 * FileDownloadListener. That listener hands each download the page starts to the system
 * DownloadManager, carrying the page's cookies. The back key walks WebView history before leaving
 * the activity.
 */
package com.dorranor.dbebox;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FourActivity extends Activity 
{
	private WebView wv;
	String url="https://mdep.moe.edu.mm/DBEBox/1/grade/4"; 
	String title="\u1005\u1010\u102f\u1010\u1039\u1011\u1010\u1014\u103a\u1038(G-4)";
	private ProgressDialog pd;
	AdRequest adRequest;
	 private AdView adView;
	 /**
	  * This is never assigned, so the permission request in onCreate passes the int default of 0
	  * as its request code.
	  */
	 private int REQUEST_CODE;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kg);
		TextView tv=(TextView) findViewById(R.id.tv);
		tv.setText(title);
		adView = (AdView)this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build(); 
        adView.loadAd(adRequest); 
        wv = (WebView)findViewById(R.id.webview1);
		// The dialog is created here but shown by Mybrowser's constructor, so it is on screen from
		// the moment the client is attached until onPageFinished dismisses it.
		pd = new ProgressDialog(this);
		pd.setMessage("Loading website........");
		wv.setWebViewClient(new Mybrowser(pd));
		wv.getSettings().setLoadsImagesAutomatically(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The value is a percentage, so 230 starts the page at 2.3 times its size.
		wv.setInitialScale(230);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl(url);
		
		
		// requestPermissions only asks and returns at once without waiting for the user's answer.
		// The download listener below is therefore installed whether or not permission is granted.
		int permissionCheck = 0;
			permissionCheck = this.checkSelfPermission(
					Manifest.permission.WRITE_EXTERNAL_STORAGE);

        
		if (permissionCheck== PackageManager.PERMISSION_GRANTED){
			Log.e("Permission error", "You have permission");
		}else{
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE);
			}
		
		// WebView callbacks run on the main thread after onCreate returns, so setting the listener
		// after loadUrl still catches downloads started by the first page.
		wv.setDownloadListener(new FileDownloadListener());
		
		}
	
	/**
	 * onReceivedError works on the outer wv field rather than its view argument. These are the
	 * same WebView here, because this client is attached only to wv.
	 */
	public class Mybrowser extends WebViewClient {
		private final FourActivity activity = FourActivity.this;
		ProgressDialog pd;

		public Mybrowser(ProgressDialog pd) {
			this.pd = pd;
			pd.show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
			// onPageFinished runs for every page and redirect, but the dialog is only ever shown
			// in the constructor, so this dismisses it once and later calls find it already
			// hidden.
			if (pd.isShowing()) {
				pd.dismiss();
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// Any exception from stopLoading is swallowed so that it cannot stop the error dialog
			// from appearing.
			try {
				wv.stopLoading();
			} catch (Exception e) { }

			if (wv.canGoBack()) {
				wv.goBack();
			}

			// Loading about:blank replaces the failed page's error content; the dialog below then
			// decides what happens next.
			wv.loadUrl("about:blank");
			
			final AlertDialog alertDialog = new AlertDialog.Builder(
					FourActivity.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Check your Internet connection and try again.");
			alertDialog.setButton(
			        DialogInterface.BUTTON_POSITIVE,
			        "Try Again", new RetryClickListener()
			        );
			alertDialog.setButton(
			        DialogInterface.BUTTON_NEGATIVE,
			        "Go Back", new GoBackClickListener()
			        );
			alertDialog.show();

			super.onReceivedError(wv, errorCode, description, failingUrl);
		}
		class RetryClickListener implements DialogInterface.OnClickListener {

				private final Mybrowser browser = Mybrowser.this;
			

			@Override
			public void onClick(DialogInterface p1, int p2) {
				// Restart the activity to reload the page
				browser.activity.finish();
				// finish runs first, then the same launching intent is started again. A fresh
				// instance therefore reruns onCreate, with its loadUrl and progress dialog, while
				// the failed one goes away.
				browser.activity.startActivity(browser.activity.getIntent());
			}
		}

		class GoBackClickListener implements DialogInterface.OnClickListener {
			private final Mybrowser browser = Mybrowser.this;

			@Override
			public void onClick(DialogInterface p1, int p2) {
				browser.activity.finish();
			}
		}

	
    }
	
	
	class FileDownloadListener implements DownloadListener
	{
	private final FourActivity activity = FourActivity.this;

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype,
			long contentLength) {
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(url));

		request.setMimeType(mimetype);
		// DownloadManager makes its own HTTP request outside the WebView, so the page's cookies
		// and user agent are copied onto it to send the same session.
		String cookies = CookieManager.getInstance().getCookie(url);
		request.addRequestHeader("cookie", cookies);
		request.addRequestHeader("User-Agent", userAgent);
		request.setDescription("Downloading File...");
		// guessFileName works from the Content-Disposition header, the URL and the MIME type. It
		// is called twice with the same arguments, so the notification title and the saved file
		// name match.
		request.setTitle(URLUtil.guessFileName(url, contentDisposition,
				mimetype));
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(
				Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
						url, contentDisposition, mimetype));
		DownloadManager dm = (DownloadManager) activity.getSystemService(
				DOWNLOAD_SERVICE);
		// enqueue returns at once and the file downloads in the background, so the toast confirms
		// only that it was queued.
		dm.enqueue(request);
		Toast.makeText(activity.getApplicationContext(), "Downloading File",
				Toast.LENGTH_LONG).show();
	}
		
		
		}
	/**
	 * Back first steps through pages visited inside the WebView. Only when there is no history
	 * left does it fall through to the default, which finishes the activity.
	 */
	@Override
	public void onBackPressed()
	   {
		   if(wv.canGoBack())
		   {
			   wv.goBack(); 
			   
		   }
		   else
		   {
			   super.onBackPressed(); 
		   }
		 			
		}
	
}
