/*
 * Tests the splash screen: on start it launches RegistrationService unless the flag key is already
 * in its preferences, and later, on a thread of its own, opens the chapter list and finishes. The
 * second test shows that a stored false is enough to skip registration. handOff polls for that
 * finish and is reused by StartApp.
 */
package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

	/**
	 * Waits until the splash thread, after about 2 seconds, has started the next screen and
	 * finished the splash, and gives the intent it started; null if it never finishes.
	 */
	static Intent handOff(Activity splash) throws InterruptedException {
		// Polls every 100 ms for at most 100 rounds, so it gives up after about 10 seconds, well
		// past the splash's delay.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		return splash.isFinishing() ? shadowOf(splash).getNextStartedActivity() : null;
	}

	@Test
	public void splashRegistersThenOpensTheChapterList() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		assertEquals(RegistrationService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());

		Intent next = handOff(splash);
		assertEquals(ExpandableListViewActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void splashSkipsRegistrationOnceConfirmed() throws Exception {
		// commit writes before returning, so the flag is already present when setup() creates the
		// splash.
		RuntimeEnvironment.getApplication().getSharedPreferences(Deobfuscator.getString(97), Context.MODE_PRIVATE).edit()
				.putBoolean(Deobfuscator.getString(111), false).commit();
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

		assertNull(shadowOf(splash).getNextStartedService());
		assertNotNull(handOff(splash));
	}
}
