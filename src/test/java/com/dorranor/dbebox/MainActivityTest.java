/*
 * Drives the app in Robolectric starting from MainActivity: the launch text and UpdateService
 * start, the update toast rules, the options menu, the about screen, the exit dialog, and each
 * button's path to the login or grade screens. The click helper follows the Intent a click started
 * by building that activity, so a test can chain from screen to screen. text reads a TextView, and
 * loaded reads the last URL given to webview1. Where no app can handle an Intent,
 * checkActivities(true) makes starting it fail, so the tests can check the fallback toast.
 */
package com.dorranor.dbebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly set-up
	 * MainActivity.
	 */
	private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Clicks a view of the screen and starts, as Android would, the activity it asks for. */
	static Activity click(Activity screen, int id) throws Exception
	{
		screen.findViewById(id).performClick();
		// This takes the next queued Intent; if the click started nothing, intent is null and the
		// next line throws NullPointerException.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// asSubclass throws ClassCastException if the started component is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// The screen is built with the started Intent so that it sees the same extras Android
		// would pass.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String loaded(Activity screen)
	{
		return shadowOf((WebView) screen.findViewById(R.id.webview1)).getLastLoadedUrl();
	}

	@Test
	public void launchShowsMenuAndStartsUpdateService()
	{
		// Checks the developer label and the High button label on the launch screen.
		assertEquals("Developer : Kyaw Thant\nSampletown", text(main, R.id.pma));
		assertEquals("High", text(main, R.id.high));
		// Launching MainActivity must have started UpdateService.
		assertEquals(UpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void updateNoticeOnlyWhenSavedVersionDiffers()
	{
		// No version is saved yet, so this first start shows no toast.
		Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
		assertNull(ShadowToast.getLatestToast());
		// commit writes synchronously, so the next service instance reads "0.9".
		RuntimeEnvironment.getApplication().getSharedPreferences("update", 0).edit().putString("version", "0.9").commit();
		UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 2).get();
		// The saved "0.9" differs from the app's "1.0", so the toast names the new version.
		assertEquals("App updated to version 1.0", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(service).isStoppedBySelf());
		Robolectric.buildService(UpdateService.class).create().startCommand(0, 3);
		// The saved value is now "1.0", so the third start adds no toast and the count stays at 1.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void optionsMenu()
	{
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Menu items are checked by position: 0 opens the profile link, 1 opens the app's store
		// page, 2 opens Activity9.
		main.onOptionsItemSelected(menu.getItem(0));
		assertEquals("fb://profile/000000000000000", shadowOf(main).getNextStartedActivity().getDataString());
		main.onOptionsItemSelected(menu.getItem(1));
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dorranor.dbebox", rate.getDataString());
		main.onOptionsItemSelected(menu.getItem(2));
		assertEquals(Activity9.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// From here on, starting an Intent that no activity resolves fails, so the profile item
		// must fall back to a toast and still report the item handled.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(main.onOptionsItemSelected(menu.getItem(0)));
		assertEquals("No app can open the profile", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutScreen()
	{
		Activity about = Robolectric.buildActivity(Activity9.class).setup().get();
		assertEquals("About us", about.getActionBar().getTitle());
		assertEquals("ApkName DBE-BOX Developer Kyaw Thant Version 1.0 CopyRight 2020\u00a9",
				text(about, R.id.tt1) + " " + text(about, R.id.t1) + " " + text(about, R.id.tt2) + " " + text(about, R.id.t2) + " "
				+ text(about, R.id.tt3) + " " + text(about, R.id.t3) + " " + text(about, R.id.tt4) + " " + text(about, R.id.t4));
		// With the view phyomin clicked, a VIEW Intent for the same profile link is expected as
		// from the menu.
		about.findViewById(R.id.phyomin).performClick();
		Intent profile = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, profile.getAction());
		assertEquals("fb://profile/000000000000000", profile.getDataString());
		// With no app resolving the link, the second click must show the fallback toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about.findViewById(R.id.phyomin).performClick();
		assertEquals("No app can open the profile", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitDialog()
	{
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		// The negative button only dismisses the dialog; idling the main looper runs the queued
		// dismiss so isShowing can be checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// The positive button on a new Exit dialog finishes MainActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void selfStudyOpensLogin() throws Exception
	{
		Activity login = click(main, R.id.btn1);
		assertTrue(login instanceof LoginActivity);
		// The login screen loads the register page straight away.
		assertEquals("https://mdep.moe.edu.mm:8080/register/public/", loaded(login));
	}

	@Test
	public void primaryMenuOpensGradeFourAndFive() throws Exception
	{
		Activity primary = click(main, R.id.primary);
		assertEquals("\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1019\u1030\u101c\u1010\u1014\u103a\u1038", primary.getActionBar().getTitle());
		// Each button on the primary screen must open exactly the named class, not a subclass.
		assertEquals(FourActivity.class, click(primary, R.id.p4).getClass());
		assertEquals(FiveActivity.class, click(primary, R.id.p5).getClass());
	}

	@Test
	public void middleOpensItsPage() throws Exception
	{
		Activity middle = click(main, R.id.middle);
		assertEquals("\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1021\u101c\u101a\u103a\u1010\u1014\u103a\u1038", text(middle, R.id.tv));
		assertEquals("https://mdep.moe.edu.mm/DBEBox/1", loaded(middle));
	}

	@Test
	public void highMenuOpensGradePages() throws Exception
	{
		Activity high = click(main, R.id.high);
		// h1 opens the grade 10 screen; h2 and h3 are both expected to open FiveActivity.
		assertEquals(TenActivity.class, click(high, R.id.h1).getClass());
		assertEquals(FiveActivity.class, click(high, R.id.h2).getClass());
		assertEquals(FiveActivity.class, click(high, R.id.h3).getClass());
	}

	@Test
	public void gradePagesShowTitleAndLoadTheirUrl()
	{
		// Each row holds a grade number and the expected title, and row i pairs with types[i]; for
		// example, i = 2 builds TenActivity and expects ".../grade/10".
		String[][] pages = {
			{"4", "\u1005\u1010\u102f\u1010\u1039\u1011\u1010\u1014\u103a\u1038(G-4)"},
			{"5", "\u1015\u1009\u1039\u1005\u1019\u1010\u1014\u103a\u1038(G-5)"},
			{"10", "\u1012\u101e\u1019\u1010\u1014\u103a\u1038(G-10)"}};
		Class<?>[] types = {FourActivity.class, FiveActivity.class, TenActivity.class};
		for (int i = 0; i < types.length; i++) {
			Activity page = Robolectric.buildActivity(types[i].asSubclass(Activity.class)).setup().get();
			assertEquals(pages[i][1], text(page, R.id.tv));
			assertEquals("https://mdep.moe.edu.mm/DBEBox/1/grade/" + pages[i][0], loaded(page));
		}
	}
}
