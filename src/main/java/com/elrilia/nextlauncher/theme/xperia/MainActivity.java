package com.elrilia.nextlauncher.theme.xperia;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }

	/**
	 * Runs each time this screen becomes visible, so both launchers are started again on every
	 * return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Hand off to the full and the trial launcher
		startActivity(getPackageManager().getLaunchIntentForPackage("com.elrilia.nextlauncher"));
		startActivity(getPackageManager().getLaunchIntentForPackage("com.elrilia.nextlauncher.trial"));
	}
}
