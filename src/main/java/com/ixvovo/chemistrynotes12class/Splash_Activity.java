package com.ixvovo.chemistrynotes12class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Splash_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		// Registers for push messages until the server has confirmed this install; the flag is
		// the one RegistrationService clears.
		if (getSharedPreferences(Deobfuscator.getString(97), MODE_PRIVATE).getBoolean(Deobfuscator.getString(111), true)) {
			startService(new Intent(this, RegistrationService.class));
		}

		// Waits about 2 seconds in 100 ms steps. Because the hand-off is in finally, an interrupt
		// cuts the wait short and still opens the chapter list, unless the user has left this
		// screen or it was recreated meanwhile.
		Thread splashThread = new Thread() {
			public void run() {
				try {
					int waited = 0;
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
				} finally {
					if (!isFinishing() && !isDestroyed()) {
						Intent intentTogoSecondScreen = new Intent(getApplicationContext(), ExpandableListViewActivity.class);
						startActivity(intentTogoSecondScreen);
						finish();
					}
				}
			}
		};
		splashThread.start();
	}
}
