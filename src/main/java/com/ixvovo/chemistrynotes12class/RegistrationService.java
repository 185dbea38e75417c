/*
 * Registers this install for push messages on the IntentService worker thread. It gets a GCM token
 * from InstanceID, reports the token with the current time to a server through an HTTP GET, then
 * subscribes the token to a topic. When the server's JSON reply carries the expected result, it
 * sets to false the stored flag that Splash_Activity checks, so later launches stop starting this
 * service. TokenRefreshListenerService also starts it.
 */
package com.ixvovo.chemistrynotes12class;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@Obfuscate
public class RegistrationService extends IntentService {

    SharedPreferences sharedPreferences;

    public RegistrationService() {
        super(Deobfuscator.getString(96));
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The same preferences file and flag key that Splash_Activity reads.
        sharedPreferences = getSharedPreferences(Deobfuscator.getString(97), MODE_PRIVATE);
        InstanceID instanceID = InstanceID.getInstance(this);
        // If getToken throws, nothing is reported or subscribed; the flag stays set, so the next
        // start registers again.
        String token = null;
        try {
            token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(98), null);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Log.e(Deobfuscator.getString(99), token);

        //Code to register token to server via API
        String currentTime = getTime();
        // Reporting comes before subscribing; a failed report is only logged, the subscription
        // still runs, and the flag stays true.
        remoteData(Deobfuscator.getString(100), token, currentTime);

        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        try {
            // A failed subscription is only logged and does not undo the flag written by
            // remoteData.
            pubSub.subscribe(token, Deobfuscator.getString(101), null);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the device's current local time with the pattern string and logs the result before
     * returning it.
     */
    private String getTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat(Deobfuscator.getString(102));
        String strDate = mdformat.format(calendar.getTime());
        Log.e(Deobfuscator.getString(103), strDate);
        return strDate;
    }

    private String jsonStr = null;

    /**
     * Builds the request URL by joining the fixed pieces with the id, token and time, in that
     * order, then parses the reply. Only a reply whose trimmed result field equals the expected
     * value clears the flag. A null reply, a different value, or a JSONException, which includes a
     * missing field, leaves the flag set.
     */
    private void remoteData(String registered_id, String token, String currentTime) {

        String data = Deobfuscator.getString(104)+registered_id+Deobfuscator.getString(105)+token+Deobfuscator.getString(106)+currentTime;
        try {
            jsonStr = executeHttpGet(data);
            Log.e(Deobfuscator.getString(107), Deobfuscator.getString(108) + jsonStr);
            if (jsonStr != null) {
                JSONObject json = new JSONObject(jsonStr);
                if (json != null) {
                    String res = json.getString(Deobfuscator.getString(109)).trim();
                    if (res.equals(Deobfuscator.getString(110))) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(Deobfuscator.getString(111), false);
                        // commit writes synchronously, which is acceptable on this worker thread.
                        editor.commit();
                    } else {
                        Log.e(Deobfuscator.getString(112), Deobfuscator.getString(113));
                    }

                } else {
                    Log.e(Deobfuscator.getString(114), Deobfuscator.getString(115));
                }

            } else {
                Log.e(Deobfuscator.getString(116), Deobfuscator.getString(117));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole response body with the platform line separator after each line, or null on
     * any exception, so remoteData treats null as failure.
     */
    private String executeHttpGet(String strURL) {

        // Lifts StrictMode checks on the calling thread before the blocking network call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter(Deobfuscator.getString(118), Deobfuscator.getString(119));
            HttpGet request = new HttpGet();

            request.setURI(new URI(strURL));
            HttpResponse response = client.execute(request);

            BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer(Deobfuscator.getString(120));
            String line = Deobfuscator.getString(121);
            String NL = System.getProperty(Deobfuscator.getString(122));
            // readLine drops line endings, so NL restores one after every line; the body therefore
            // ends with a separator even if the server sent none.
            while ((line = in.readLine()) != null) {
                sb.append(line + NL);
            }
            in.close();
            return sb.toString();
        } catch (Exception e) {
            Log.e(Deobfuscator.getString(123), Deobfuscator.getString(124) + e);
        }
        return null;

    }
}
