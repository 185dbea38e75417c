package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
	 * Waits for the splash thread's hand-off, which comes after about 2 seconds.
	 */
	static Intent handOff(Activity splash) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}

	@Test
	public void splashRegistersThenOpensTheChapterList() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		assertEquals(RegistrationService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());

		Intent next = handOff(splash);
		assertEquals(ExpandableListViewActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashSkipsRegistrationOnceConfirmed() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences(Deobfuscator.getString(97), 0).edit()
				.putBoolean(Deobfuscator.getString(111), false).commit();
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

		assertNull(shadowOf(splash).getNextStartedService());
		assertNotNull(handOff(splash));
	}
}
