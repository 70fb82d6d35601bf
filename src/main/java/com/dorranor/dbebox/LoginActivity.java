/*
 * Shows a fixed registration web page inside a WebView, with a banner ad and a title label.
 * onCreate attaches Mybrowser, which keeps a progress dialog up until the first page finishes and
 * turns load errors into a Try Again / Go Back dialog. It then enables JavaScript and zoom, loads
 * url, requests external-storage write permission if it is missing, and installs
 * FileDownloadListener. That listener queues each download the page starts with the system
 * DownloadManager, along with the session cookies. The back key steps through WebView history
 * before leaving the activity.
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

public class LoginActivity extends Activity {

	private WebView wv;
	/**
	 * The URL names port 8080 explicitly. It is read once in onCreate, and Try Again reaches it
	 * again only by restarting the activity.
	 */
	String url = "https://mdep.moe.edu.mm:8080/register/public/";
	private ProgressDialog pd;
	AdRequest adRequest;
	private AdView adView;
	/**
	 * This is never assigned, so the permission request uses request code 0.
	 */
	private int REQUEST_CODE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kg);
		adView = (AdView) this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build(); 
        adView.loadAd(adRequest);
		TextView tv=(TextView) findViewById(R.id.tv);
		tv.setText("\u1000\u102d\u102f\u101a\u103a\u1010\u102d\u102f\u1004\u103a\u101c\u1031\u1037\u101c\u102c\u1019\u100a\u103a\u1037\u101e\u1030\u1019\u103b\u102c\u1038(Login)");
		wv = (WebView) findViewById(R.id.webview1);
		// Mybrowser's constructor shows this dialog, so it appears as soon as the client is
		// attached below and stays until the first onPageFinished.
		pd = new ProgressDialog(this);
		pd.setMessage("Loading website........");
		wv.setWebViewClient(new Mybrowser(pd));
		wv.getSettings().setLoadsImagesAutomatically(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The value is a percentage, so 230 opens the page at 2.3 times its size.
		wv.setInitialScale(230);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.loadUrl(url);


		// The request only asks the user and does not wait for the answer. Setup continues either
		// way, so the download listener below is installed even when permission is denied.
		int permissionCheck = 0;
			permissionCheck = this.checkSelfPermission(
					Manifest.permission.WRITE_EXTERNAL_STORAGE);


		if (permissionCheck== PackageManager.PERMISSION_GRANTED){
			Log.e("Permission error", "You have permission");
		}else{
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE);
			}

		// The listener is installed after loadUrl, but callbacks only run after onCreate returns,
		// so downloads triggered by the first page are still caught.
		wv.setDownloadListener(new FileDownloadListener());
	

	}

	/**
	 * The error handling acts on the outer wv field instead of its view parameter. These are the
	 * same WebView, since this client is set only on wv.
	 */
	public class Mybrowser extends WebViewClient {
		private final LoginActivity activity = LoginActivity.this;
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
			// The dialog is shown only once, in the constructor, so the first finished page
			// dismisses it and later pages skip the call.
			if (pd.isShowing()) {
				pd.dismiss();
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// A failure inside stopLoading is ignored so that the user still gets the error
			// dialog.
			try {
				wv.stopLoading();
			} catch (Exception e) { }

			if (wv.canGoBack()) {
				wv.goBack();
			}

			// about:blank replaces whatever error content the failed load left on screen before
			// the dialog asks what to do.
			wv.loadUrl("about:blank");

			final AlertDialog alertDialog = new AlertDialog.Builder(
					LoginActivity.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Check your \ud835\udddc\ud835\uddfb\ud835\ude01\ud835\uddf2\ud835\uddff\ud835\uddfb\ud835\uddf2\ud835\ude01 connection and try again.");
			// Try Again restarts this activity from its original intent. Go Back finishes it and
			// returns to the screen that launched it.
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
				// finish is called before startActivity with the same intent, so a new instance
				// reruns onCreate and reloads url while the failed one is closed.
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
	private final LoginActivity activity = LoginActivity.this;

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype,
			long contentLength) {
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(url));

		request.setMimeType(mimetype);
		// The DownloadManager request runs outside the WebView, so the cookies and user agent are
		// copied over to send the logged-in session with it.
		String cookies = CookieManager.getInstance().getCookie(url);
		request.addRequestHeader("cookie", cookies);
		request.addRequestHeader("User-Agent", userAgent);
		request.setDescription("Downloading File...");
		// The name is guessed from the Content-Disposition header, the URL and the MIME type.
		// Title and destination use identical calls, so they always agree.
		request.setTitle(URLUtil.guessFileName(url, contentDisposition,
				mimetype));
		request.allowScanningByMediaScanner();
		// The notification stays visible while downloading and remains after completion.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(
				Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
						url, contentDisposition, mimetype));
		DownloadManager dm = (DownloadManager) activity.getSystemService(
				DOWNLOAD_SERVICE);
		// The file downloads in the background once queued; the toast reports queuing, not
		// success.
		dm.enqueue(request);
		Toast.makeText(activity.getApplicationContext(), "Downloading File",
				Toast.LENGTH_LONG).show();
	}
		
		
		}
	
	/**
	 * Back goes to the previous WebView page while one exists. Otherwise it uses the default
	 * behaviour and finishes the activity.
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
