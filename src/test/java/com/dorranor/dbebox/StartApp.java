package com.dorranor.dbebox;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: launches MainActivity in Robolectric, the app's host here, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start()
	{
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("[" + main.getTitle() + "]");
		for (int id : new int[] {R.id.pma, R.id.btn1, R.id.primary, R.id.middle, R.id.high}) {
			System.out.println(((TextView) main.findViewById(id)).getText());
		}
	}
}
