package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener: each event does nothing unless overridden.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
