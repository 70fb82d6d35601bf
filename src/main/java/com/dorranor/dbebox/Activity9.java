/*
 * Shows a static about screen. onCreate fills four value labels and four matching caption labels
 * in the nine_activity layout and sets the action bar title. It also wires one button to a
 * listener that tries to open a profile URI in whatever app handles it, and shows a toast when
 * none does.
 */
package com.dorranor.dbebox;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Activity9 extends Activity 
{
	
	private String uriString;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nine_activity);
		getActionBar().setTitle("About us");
        TextView t1=findViewById(R.id.t1);
		TextView t2=findViewById(R.id.t2);
		TextView t3=findViewById(R.id.t3);
		TextView t4=findViewById(R.id.t4);
		
		// The captions pair with the values by index: tt1 labels the text put in t1, tt2 labels
		// t2, and so on, so the two blocks below must be edited together.
		TextView tt1=findViewById(R.id.tt1);
		TextView tt2=findViewById(R.id.tt2);
		TextView tt3=findViewById(R.id.tt3);
		TextView tt4=findViewById(R.id.tt4);
		
        t1.setText("DBE-BOX");
		t2.setText("Kyaw Thant");
		t3.setText("1.0");
		t4.setText("2020"+ "\u00a9");
		
		tt1.setText("ApkName");
		tt2.setText("Developer");
		tt3.setText("Version");
		tt4.setText("CopyRight");
		
		Button developerButton=findViewById(R.id.phyomin);
		developerButton.setOnClickListener(new DeveloperProfileListener());
	}
	
	
	/**
	 * This is an inner class so it can reach the enclosing activity through its activity field.
	 * startActivity throws ActivityNotFoundException when no installed app handles the fb: scheme.
	 * That exception is caught and reported with a long toast so the tap does not crash the
	 * screen.
	 */
	class DeveloperProfileListener implements View.OnClickListener {
		
		private final Activity9 activity = Activity9.this;

		@Override
		public void onClick(View p1) {
			Intent profileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
			try{
				activity.startActivity(profileIntent);
			}
			catch(ActivityNotFoundException e)
			{
				Toast.makeText(activity, "No app can open the profile", Toast.LENGTH_LONG).show();
			}
		}
	}

}
