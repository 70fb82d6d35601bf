/*
 * Acts as the app's entry menu. onCreate starts UpdateService, fills a credit label, and wires
 * four buttons that open LoginActivity, PrimaryActivity, MiddleActivity and HighActivity with
 * request code 0. The options menu adds three overflow items, and onOptionsItemSelected tells them
 * apart by title text to open a profile URI, the store listing, or Activity9. initialize builds
 * the dialog builder dg, which onBackPressed fills and shows, so back asks for confirmation and
 * only the Exit button finishes.
 */
package com.dorranor.dbebox;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity
{ 
	Button selfStudyButton,primaryButton,middleButton,highButton;
	 
	private AlertDialog.Builder dg;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main); 
		
		// This runs on every onCreate, including recreation after a configuration change. Calling
		// startService on a service that is already running only delivers another start command to
		// it.
		Intent updateIntent=new Intent(this,UpdateService.class);
		startService(updateIntent);
        
		TextView tv=(TextView) findViewById(R.id.pma);
		tv.setText("Developer : Kyaw Thant\nSampletown");
		
		
		selfStudyButton=findViewById(R.id.btn1);
		primaryButton=findViewById(R.id.primary);
		middleButton=findViewById(R.id.middle);
		highButton=findViewById(R.id.high);
		 
		initialize(savedInstanceState);
		initializeLogic();
	 
		
		selfStudyButton.setOnClickListener(new OpenSelfStudyListener());
		primaryButton.setOnClickListener(new OpenPrimaryListener());
		middleButton.setOnClickListener(new OpenMiddleListener());
		highButton.setOnClickListener(new OpenHighListener());

	}
	
 
	
	/**
	 * dg is built here during onCreate so it is non-null whenever onBackPressed uses it.
	 */
	private void initialize(Bundle savedInstanceState) {
	
		dg = new AlertDialog.Builder(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// The titles double as identifiers in onOptionsItemSelected, so renaming an item here
		// means changing the matching equals check as well.
		menu.add("Developer").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("Rate us").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("About us").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The items carry no ids, so the title string is the only key. A title that matches none
		// of the three falls through to the superclass.
		String title = item.getTitle().toString();
		if (title.equals("Developer")) {
			Uri profile = Uri.parse("fb://profile/000000000000000");
			try{
				// This throws ActivityNotFoundException when no installed app handles the profile
				// URI; the catch turns that into a toast instead of a crash.
				startActivity(new Intent(Intent.ACTION_VIEW, profile));
			}
			catch(ActivityNotFoundException e)
			{
				Toast.makeText(this, "No app can open the profile", Toast.LENGTH_LONG).show();
			}
			return true;
			
			
		}
		else if (title.equals("Rate us")) {
	    	Uri rateus=Uri.parse("https://play.google.com/store/apps/details?id=com.dorranor.dbebox");
    		startActivity(new Intent(Intent.ACTION_VIEW, rateus));
    		return true;
    		
    		
		}
       
		else if (title.equals("About us")) {
			
			Intent aboutIntent=new Intent(this,Activity9.class);
			startActivityForResult(aboutIntent,0);
    		return true;
    		
    		
		}
		else{
		return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * This only forwards to the superclass. The request code 0 used by every launch here is not
	 * examined.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

   
	/**
	 * Back never finishes this activity directly. Each press resets the same title, message and
	 * buttons on dg, so create() builds an identical dialog every time, and only
	 * ExitConfirmListener ends the activity.
	 */
	@Override
	public void onBackPressed()
	{
		dg.setTitle("Exit");
		dg.setMessage("Are you sure you want to exit?");
		dg.setPositiveButton("Exit", new ExitConfirmListener());
		dg.setNegativeButton("Cancel", new CancelExitListener());
		dg.create().show();
	}

	
	
	private void initializeLogic() {
	}
	
	
	
			class OpenSelfStudyListener implements View.OnClickListener {


				private final MainActivity activity = MainActivity.this;


				@Override
				public void onClick(View p1) {
					// The clicked view's context is used for the intent. Request code 0 is shared
					// by all four buttons and by the About item.
					Context context=p1.getContext();
					Intent intent=new Intent(context,LoginActivity.class);
					activity.startActivityForResult(intent,0);
					
				}

			
			}
		
		class OpenPrimaryListener implements View.OnClickListener {
			
			private final MainActivity activity = MainActivity.this;
			
			
			@Override
			public void onClick(View p1)
			{
				Context context=p1.getContext();
				Intent intent=new Intent(context,PrimaryActivity.class);
				activity.startActivityForResult(intent,0);
			}

			
		}
		class OpenMiddleListener implements View.OnClickListener {
			
			private final MainActivity activity = MainActivity.this;
			

			@Override
			public void onClick(View p1)
			{
				Context context=p1.getContext();
				Intent intent=new Intent(context,MiddleActivity.class);
				activity.startActivityForResult(intent,0);
			}

			
		}

		class OpenHighListener implements View.OnClickListener {
		
			private final MainActivity activity = MainActivity.this;
			

			@Override
			public void onClick(View p1)
			{
				Context context=p1.getContext();
				Intent intent=new Intent(context,HighActivity.class);
				activity.startActivityForResult(intent,0);
			}

		}


		class ExitConfirmListener implements DialogInterface.OnClickListener {


			private final MainActivity activity = MainActivity.this;
			


			@Override
			public void onClick(DialogInterface p1, int p2) { activity.finish();

			}
			
		}
	/**
	 * Cancel does nothing itself: an AlertDialog button press closes the dialog on its own,
	 * leaving the activity open.
	 */
	class CancelExitListener implements DialogInterface.OnClickListener {


		@Override
		public void onClick(DialogInterface p1, int p2) {

		}

			
	}
}
