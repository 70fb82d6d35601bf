/*
 * Runs the same web-screen checks on both screens: a loading dialog that closes when the page
 * finishes, an error dialog whose buttons reopen or close the screen, download links queued in
 * DownloadManager, a storage permission request made only when it is not granted, and back moving
 * through WebView history first. The helpers build a fully set-up screen and fire WebViewClient
 * and DownloadListener events directly through Robolectric shadows, so no network is used.
 */
package com.dorranor.dbebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Job 8 on each web page screen: LoginActivity and FourActivity, on which the grade and middle pages are built. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest
{
	/**
	 * Every test loops over this array, so a screen added here gets every check.
	 */
	private static final Class<?>[] SCREENS = {LoginActivity.class, FourActivity.class};

	private static Activity open(Class<?> screen)
	{
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	private static WebView web(Activity screen)
	{
		return (WebView) screen.findViewById(R.id.webview1);
	}

	private static AlertDialog failLoading(Activity screen)
	{
		WebView wv = web(screen);
		// Fires the four-argument onReceivedError; the error dialog only appears if the screen's
		// client overrides that overload.
		shadowOf(wv).getWebViewClient().onReceivedError(wv, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://x/");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void loadingDialogUntilPageFinishes()
	{
		for (Class<?> type : SCREENS) {
			Activity screen = open(type);
			// Right after setup, the latest dialog is the one shown while the page loads.
			Dialog pd = ShadowDialog.getLatestDialog();
			assertTrue(pd.isShowing());
			assertEquals("Loading website........", shadowOf((AlertDialog) pd).getMessage());
			// Finishing any URL must dismiss the loading dialog.
			shadowOf(web(screen)).getWebViewClient().onPageFinished(web(screen), "http://x/");
			assertFalse(pd.isShowing());
		}
	}

	@Test
	public void loadErrorDialogRetriesOrGoesBack()
	{
		// Granting storage up front means opening the screens needs no permission request, which
		// keeps this test to the dialog alone.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		for (Class<?> type : SCREENS) {
			Activity screen = open(type);
			AlertDialog error = failLoading(screen);
			assertEquals("Error", shadowOf(error).getTitle());
			// The positive button retries by finishing the screen and starting the same class
			// again.
			error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.isFinishing());
			assertEquals(type.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

			screen = open(type);
			// The negative button only closes the screen and starts nothing.
			failLoading(screen).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.isFinishing());
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
	}

	@Test
	public void downloadLinkEnqueuesRequest()
	{
		for (Class<?> type : SCREENS) {
			Activity screen = open(type);
			// Passes an empty content disposition with a PDF URL, so the expected file name
			// book.pdf comes from the URL's last path segment.
			shadowOf(web(screen)).getDownloadListener().onDownloadStart("http://x/files/book.pdf", "agent", "", "application/pdf", 10);
			ShadowDownloadManager dm = shadowOf((DownloadManager) screen.getSystemService(Activity.DOWNLOAD_SERVICE));
			assertEquals(1, dm.getRequestCount());
			DownloadManager.Request request = dm.getRequest(0);
			assertEquals("http://x/files/book.pdf", shadowOf(request).getUri().toString());
			assertEquals("book.pdf", shadowOf(request).getTitle());
			// The request must save into the public Downloads directory under that same name.
			assertTrue(shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/book.pdf"));
			assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
			// Clears the recorded requests so the next screen's count starts from zero again.
			ShadowDownloadManager.reset();
		}
	}

	@Test
	public void storagePermissionAskedOnlyWhenNotGranted()
	{
		for (Class<?> type : SCREENS) {
			// Without the grant, opening each screen requests WRITE_EXTERNAL_STORAGE as its first
			// permission.
			assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					shadowOf(open(type)).getLastRequestedPermission().requestedPermissions[0]);
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		for (Class<?> type : SCREENS) {
			// Once granted, a newly opened screen records no permission request at all.
			assertNull(shadowOf(open(type)).getLastRequestedPermission());
		}
	}

	@Test
	public void backGoesBackInWebViewElseCloses()
	{
		for (Class<?> type : SCREENS) {
			Activity screen = open(type);
			shadowOf(web(screen)).setCanGoBack(true);
			// While WebView history exists, back calls goBack exactly once and the screen stays
			// open.
			screen.onBackPressed();
			assertEquals(1, shadowOf(web(screen)).getGoBackInvocations());
			assertFalse(screen.isFinishing());
			shadowOf(web(screen)).setCanGoBack(false);
			// With no history left, back closes the screen.
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
	}
}
