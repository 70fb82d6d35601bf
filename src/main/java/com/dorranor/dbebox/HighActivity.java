/*
 * Shows a menu screen with a banner ad and three buttons. Each button's listener builds an
 * explicit intent from the clicked view's context and starts the target with request code 0. h1
 * opens TenActivity, while h2 and h3 both open FiveActivity.
 */
package com.dorranor.dbebox;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HighActivity extends Activity {
	Button h1, h2, h3;

	private AdView adView;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.high);
		// loadAd is asynchronous, so requesting the ad before the title and buttons are set up
		// does not hold back the rest of onCreate.
		adView = (AdView) this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		getActionBar().setTitle("\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1021\u1011\u1000\u103a\u1010\u1014\u103a\u1038");
		h1 = (Button) findViewById(R.id.h1);
		h2 = (Button) findViewById(R.id.h2);
		h3 = (Button) findViewById(R.id.h3);

		h1.setOnClickListener(new OpenTenListener());
		h2.setOnClickListener(new OpenFiveListener());
		h3.setOnClickListener(new OpenFiveSecondListener());

	}

	class OpenTenListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			Context context = p1.getContext();
			Intent intent = new Intent(context, TenActivity.class);
			// Every launch here uses request code 0, and this class does not override
			// onActivityResult, so any result the target returns goes unread.
			activity.startActivityForResult(intent, 0);
		}

		/**
		 * The field initializer runs when the listener is constructed in onCreate, so activity
		 * already points at the enclosing HighActivity before any click can arrive.
		 */
		private final HighActivity activity = HighActivity.this;
	}

	class OpenFiveListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			Context context = p1.getContext();
			Intent intent = new Intent(context, FiveActivity.class);
			activity.startActivityForResult(intent, 0);
		}

		private final HighActivity activity = HighActivity.this;
	}

	class OpenFiveSecondListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			Context context = p1.getContext();
			Intent intent = new Intent(context, FiveActivity.class);
			activity.startActivityForResult(intent, 0);
		}

		private final HighActivity activity = HighActivity.this;
	}
}
