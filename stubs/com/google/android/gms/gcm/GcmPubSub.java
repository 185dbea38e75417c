package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for Google's topic subscriptions, which cannot be reached here: it refuses a missing
 * token, as the service would, and does nothing more.
 */
public class GcmPubSub {

	public static GcmPubSub getInstance(Context context) {
		return new GcmPubSub();
	}

	public void subscribe(String token, String topic, Bundle extras) throws IOException {
		if (token == null || token.isEmpty()) {
			throw new IOException("Invalid token");
		}
	}
}
