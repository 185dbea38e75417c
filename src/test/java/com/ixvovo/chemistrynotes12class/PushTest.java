/*
 * Checks the push token flow against the Google service stubs: a token refresh starts
 * RegistrationService, and RegistrationService logs and reports once it gets a token but stops
 * early without a network. Log output is counted per tag through ShadowLog, and the stored flag is
 * read from the service's own preferences.
 */
package com.ixvovo.chemistrynotes12class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.iid.InstanceIDListenerService;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void tokenRefreshStartsRegistration() {
		InstanceIDListenerService listener = Robolectric.buildService(TokenRefreshListenerService.class,
				new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1).get();
		assertEquals(RegistrationService.class.getName(), shadowOf(listener).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void registrationWithoutAnswerLeavesTheFlagUnset() {
		RegistrationService service = Robolectric.buildService(RegistrationService.class).create().get();
		// Calling onHandleIntent directly runs the registration on the test thread, so its logs
		// exist as soon as the call returns.
		service.onHandleIntent(new Intent(service, RegistrationService.class));

		// A token was made, and the report ended in its branch for no answer.
		assertEquals(1, ShadowLog.getLogsForTag(Deobfuscator.getString(99)).size());
		assertEquals(1, ShadowLog.getLogsForTag(Deobfuscator.getString(116)).size());
		assertFalse(service.getSharedPreferences(Deobfuscator.getString(97), Context.MODE_PRIVATE).contains(Deobfuscator.getString(111)));
	}

	@Test
	public void registrationWithoutNetworkStops() {
		RegistrationService service = Robolectric.buildService(RegistrationService.class).create().get();
		// With no active network, the InstanceID stub throws before any token is made.
		shadowOf((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		service.onHandleIntent(new Intent(service, RegistrationService.class));

		// No token: nothing is logged or reported, and the flag stays unset for the next start.
		assertEquals(0, ShadowLog.getLogsForTag(Deobfuscator.getString(99)).size());
		assertEquals(0, ShadowLog.getLogsForTag(Deobfuscator.getString(116)).size());
	}
}
