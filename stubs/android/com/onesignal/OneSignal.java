// Stand-in for the OneSignal push sign-up service: there is no push service here; it keeps the
// app id it was given.
package com.onesignal;

import android.content.Context;

/**
 * Push sign-up.
 */
public class OneSignal {
    private static String appId;

    private OneSignal() {
    }

    /**
     * Nothing to start: there is no push service to sign up with.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
