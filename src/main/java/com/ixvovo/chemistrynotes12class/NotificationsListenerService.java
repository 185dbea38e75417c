/*
 * Receives GCM messages using only the base class's behaviour, overriding nothing.
 */
package com.ixvovo.chemistrynotes12class;

import com.google.android.gms.gcm.GcmListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class NotificationsListenerService extends GcmListenerService {
}
