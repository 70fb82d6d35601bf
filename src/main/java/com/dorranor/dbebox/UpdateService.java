/*
 * Shows a toast once after an update by comparing the installed versionName with the one saved on
 * the previous start, then saves the current version and stops itself. On the first start nothing
 * is saved yet, so it only stores the version; a saved "0.9" against an installed "1.0" gives one
 * toast.
 */
package com.dorranor.dbebox;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.widget.Toast;

public class UpdateService extends Service
{
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		String version;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up this app's own package should not fail, so a failure is rethrown
			// unchecked rather than handled.
			throw new IllegalStateException(e);
		}
		SharedPreferences prefs = getSharedPreferences("update", MODE_PRIVATE);
		String saved = prefs.getString("version", null);
		// A null value means no earlier start, so a fresh install shows no notice.
		if (saved != null && !saved.equals(version)) {
			Toast.makeText(this, "App updated to version " + version, Toast.LENGTH_LONG).show();
		}
		// Saving on every start means a later start with the same version shows nothing.
		prefs.edit().putString("version", version).apply();
		stopSelf();
		// The work finishes within this call, so the system need not recreate the service if it is
		// killed.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
