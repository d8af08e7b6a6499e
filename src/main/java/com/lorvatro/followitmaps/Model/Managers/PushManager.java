/*
 * Singleton that gets a GCM registration ID, caches it in a private preference file named after
 * this class, and sends it to the SOAP service. registerPush drives the flow:
 * registerClientIfNecessary either reads the cached ID and calls the listener at once on the
 * calling thread, or registers on an AsyncTask background thread, saves the ID and then calls the
 * listener. The listener starts a new thread that calls registerDeviceToken, and pushRegistered
 * becomes true only when that call reports success.
 */
package com.lorvatro.followitmaps.Model.Managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.SOAP.SOAPServiceManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class PushManager {

    // Google project id
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Platform key sent with the device token so the service knows the push channel.
     */
    public static final String PUSH_KEY_ANDROID = "android";

    private static final PushManager instance = new PushManager();

    /**
     * Preference key under which the registration ID is cached.
     */
    private static final String PREF_REGISTRATION_ID = "registration_id";

    private String registrationId;

    private Context context;

    private boolean pushRegistered = false;

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Registers the client if we're not already registered. Otherwise returns the current regId
     * @param context
     * @param registrationIdListener
     */
    public void registerClientIfNecessary(Context context, RegistrationIdListener registrationIdListener) {
        this.context = context;
        final SharedPreferences preferences = context.getSharedPreferences(PushManager.class.getName(), Context.MODE_PRIVATE);
        // Reloaded on every call, so this replaces any value set earlier through
        // setRegistrationId.
        registrationId = preferences.getString(PREF_REGISTRATION_ID, null);

        if (registrationId == null) {
            // gcm.register blocks on the network, so it runs on the AsyncTask's background thread
            // instead of the caller's.
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {

                    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                    try {
                        registrationId = gcm.register(SENDER_ID);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A failed registration is not saved, so the next call retries. The listener
                    // runs, on the background thread, only with an ID.
                    if (registrationId != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(PREF_REGISTRATION_ID, registrationId);
                        editor.commit();
                        registrationIdListener.onRegIdAvailable(registrationId);
                    }
                    return "";
                }

            }.execute();
        } else {
            // The cached path calls the listener synchronously on the caller's thread.
            registrationIdListener.onRegIdAvailable(registrationId);
        }
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void registerPush(Context context) {
        this.context = context;
        PushManager.getInstance().registerClientIfNecessary(context, new RegistrationIdListener() {
            @Override
            public void onRegIdAvailable(String regId) {
                Log.d("REG ID", "registration id available");
                // A separate thread is started because on the cached path this callback runs on
                // the caller's thread; it reads the same ID through getRegistrationId.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SOAPServiceManager.getInstance().registerDeviceToken(PushManager.getInstance().getRegistrationId(), PushManager.PUSH_KEY_ANDROID, new ISOAPResult<Boolean>() {
                            @Override
                            public void onFinished(Boolean objectToReturn) {
                                // Only a true result sets the flag; false leaves the previous
                                // value unchanged.
                                if(objectToReturn) {
                                    pushRegistered = true;
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    public boolean isPushRegistered() {
        return pushRegistered;
    }

    public void setPushRegistered(boolean pushRegistered) {
        this.pushRegistered = pushRegistered;
    }

    /**
     * Called with a non-null registration ID, either the cached one or a newly saved one.
     */
    public interface RegistrationIdListener {
        public void onRegIdAvailable(String regId);
    }
}
