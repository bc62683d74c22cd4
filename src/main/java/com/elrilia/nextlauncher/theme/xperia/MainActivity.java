package com.elrilia.nextlauncher.theme.xperia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }

	/**
	 * Runs each time this screen becomes visible, so the installed launchers start again on every
	 * return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Hand off to the full and the trial launcher
		Intent full = getPackageManager().getLaunchIntentForPackage("com.elrilia.nextlauncher");
		if (full != null) startActivity(full);
		Intent trial = getPackageManager().getLaunchIntentForPackage("com.elrilia.nextlauncher.trial");
		if (trial != null) startActivity(trial);
	}
}
