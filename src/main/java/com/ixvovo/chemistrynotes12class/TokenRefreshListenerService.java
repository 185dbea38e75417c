/*
 * Starts RegistrationService again whenever the instance ID token is refreshed, so the new token
 * is fetched, reported and subscribed.
 */
package com.ixvovo.chemistrynotes12class;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class TokenRefreshListenerService extends InstanceIDListenerService{

	@Override
	public void onTokenRefresh() {
		 Intent i=new Intent(this,RegistrationService.class);
		    startService(i);
	}

}
