/*
 * Follows the app from its launcher entry: the launch intent from the package manager starts the
 * first screen, and the intent that screen hands off to starts the second. show builds each
 * activity from its intent's class name, and printTexts walks the view tree depth first, printing
 * each TextView's text in child order.
 */
package com.ixvovo.chemistrynotes12class;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, and prints each screen it reaches. Not part of
 * the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = show(launch);
		// Only two screens are shown; if the splash never finishes, handOff gives null and show
		// fails reading its component.
		show(Splash_ActivityTest.handOff(splash));
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		printTexts(activity.getWindow().getDecorView());
		return activity;
	}

	private static void printTexts(View view) {
		if (view instanceof TextView) {
			System.out.println("   " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
