/*
 * Process-wide start-up hook. onCreate runs before any activity of the process and calls
 * initOneSignal once per process start.
 */
package com.dorbelio.improveshops;

import android.app.Application;

import com.shop.core.AppHelper;

import com.onesignal.OneSignal;

/**
 * The app's Application: signs the device up for push messages with the stored OneSignal app id.
 */
public class ImproveShopsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initOneSignal();
    }

    /**
     * Uses the one_signal_app_id SplashActivity stored in the "notification" preferences; with
     * none stored it does nothing.
     */
    public void initOneSignal() {
        String appId = AppHelper.getOneSignalAppId(this);
        if (!appId.isEmpty()) {
            // initWithContext runs before setAppId, and both run only when an id is stored.
            OneSignal.initWithContext(this);
            OneSignal.setAppId(appId);
        }
    }
}
