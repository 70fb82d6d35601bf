/*
 * Shows a menu screen whose two buttons each open a grade screen: p4 starts FourActivity and p5
 * starts FiveActivity. onCreate inflates the primary layout, loads a banner ad request into
 * adView, sets the action bar title, and then attaches one listener class per button. Both
 * listeners call startActivityForResult with the same request code 0.
 */
package com.dorranor.dbebox;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PrimaryActivity extends Activity {
	Button p4, p5;

	private AdView adView;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, since those look up views in the primary
		// layout and would return null before it is set.
		setContentView(R.layout.primary);
		adView = (AdView) this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		getActionBar().setTitle("\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1019\u1030\u101c\u1010\u1014\u103a\u1038");
		p4 = (Button) findViewById(R.id.p4);
		p5 = (Button) findViewById(R.id.p5);

		// Each button gets its own inner listener class, and each listener targets exactly one
		// activity class.
		p4.setOnClickListener(new OpenFourListener());
		p5.setOnClickListener(new OpenFiveListener());
	}

	class OpenFourListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			// p1.getContext() is the activity that hosts the button, so the explicit Intent
			// resolves to FourActivity inside this app.
			startActivityForResult(new Intent(p1.getContext(), FourActivity.class), 0);
		}
	}

	class OpenFiveListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			startActivityForResult(new Intent(p1.getContext(), FiveActivity.class), 0);
		}
	}
}
