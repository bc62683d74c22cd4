/*
 * Robolectric tests check that MainActivity starts apps in the FULL and TRIAL packages when it is
 * opened through the theme's own home-screen launch intent. Each package is given a launch
 * activity in the shadow package manager. MainActivity is then built from the resolved intent. The
 * queue of started intents is emptied after setup, and again after a pause, stop, restart and
 * resume cycle. The second check expects two new starts, so the test relies on launching happening
 * on every return to the foreground. With no packages registered, nothing may be started.
 */
package com.elrilia.nextlauncher.theme.xperia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Opens the theme from the home screen, as Android starts it. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Packages registered as launchable and later matched against the package of each started
	 * intent.
	 */
	static final String FULL = "com.elrilia.nextlauncher", TRIAL = "com.elrilia.nextlauncher.trial";

	@Test
	public void startsBothLaunchersEachTimeItIsShown() {
		// Stand-in for the launcher apps: each package with a launch activity
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ShadowPackageManager packages = shadowOf(pm);
		// Each package gets an activity named package + ".Launcher" with a MAIN/LAUNCHER filter;
		// for TRIAL that is com.elrilia.nextlauncher.trial.Launcher.
		for (String launcher : new String[] {FULL, TRIAL}) {
			ComponentName activity = new ComponentName(launcher, launcher + ".Launcher");
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			// The component must exist before a filter can be attached to it.
			packages.addActivityIfNotPresent(activity);
			packages.addIntentFilterForActivity(activity, filter);
		}
		// Resolves this app's launch intent as the home screen would; if none resolves, home is
		// null and the next line throws.
		Intent home = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

		// setup() drives create, start and resume, so the first launches happen here.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
		assertLaunchersStarted(controller.get());
		// The queue was just drained, so any intents found next must come from the restart and
		// resume path.
		controller.pause().stop().restart().resume();
		assertLaunchersStarted(controller.get());
	}

	/** Started intents come back last first: the trial launcher, then the full one. */
	private static void assertLaunchersStarted(Activity activity) {
		for (String launcher : new String[] {TRIAL, FULL}) {
			// Each call removes one intent from the shadow's queue.
			Intent started = shadowOf(activity).getNextStartedActivity();
			System.out.println("MainActivity started " + started);
			assertEquals(launcher, started.getComponent().getPackageName());
		}
		// A null after two pops proves exactly two starts, with no duplicates.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void opensWithNeitherLauncherInstalled() {
		// No packages are registered and no intent is passed, so the activity must start nothing
		// and not fail.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
