// Stand-in for Google Play services GCM, written for this project: no push service, the registration id is made locally.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** Answers a new id made of the sender id and a random UUID. */
    public String register(String senderId) throws IOException {
        return senderId + ":" + UUID.randomUUID();
    }
}
