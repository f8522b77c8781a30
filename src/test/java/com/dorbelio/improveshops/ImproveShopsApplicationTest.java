/*
 * Checks that initOneSignal passes the id kept in the "notification" preferences to OneSignal, and
 * passes none when nothing is kept.
 */
package com.dorbelio.improveshops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImproveShopsApplicationTest {
    private ImproveShopsApplication app;

    @Before
    public void setUp() {
        app = (ImproveShopsApplication) RuntimeEnvironment.getApplication();
        // Clears OneSignal's static id so one test's value cannot leak into the next.
        OneSignal.setAppId(null);
    }

    @Test
    public void handsTheStoredAppIdToPushSignUp() {
        // commit() finishes the write before initOneSignal reads the preferences.
        app.getSharedPreferences("notification", Context.MODE_PRIVATE).edit()
                .putString("one_signal_app_id", "5f0c2a8e-3b1d-4c6a-9e27-8d4b1f6a2c90").commit();
        app.initOneSignal();
        assertEquals("5f0c2a8e-3b1d-4c6a-9e27-8d4b1f6a2c90", OneSignal.getAppId());
    }

    @Test
    public void handsNothingOnWithoutStoredAppId() {
        app.initOneSignal();
        assertNull(OneSignal.getAppId());
    }
}
