package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Google's push message service: it receives nothing here and handles nothing by
 * default.
 */
public class GcmListenerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
