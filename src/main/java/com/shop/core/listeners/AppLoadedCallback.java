/*
 * Reports the shop fetch back to the splash screen on the main thread, so it can show toasts and
 * call the activity directly. Both paths log the time elapsed since startDate. Only a successful
 * answer changes AppState; after an error nothing is retried here and the activity stays as it
 * was.
 */
package com.shop.core.listeners;

import android.util.Log;
import android.widget.Toast;

import app.api.responses.AppResponse;

import com.dorbelio.improveshops.activities.SplashActivity;
import com.shop.core.state.AppState;

import es.dmoral.toasty.Toasty;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the shop fetch of the splash screen: a good answer fills AppState with the shop and its
 * products and starts the app; an error answer or a failure shows the connection toast.
 */
public class AppLoadedCallback implements Callback<AppResponse> {
    public final SplashActivity activity;
    public final Date startDate;

    public AppLoadedCallback(SplashActivity activity, Date startDate) {
        this.activity = activity;
        this.startDate = startDate;
    }

    @Override
    public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
        // Logged before the status check, so slow answers show up in the log whether they succeed
        // or not.
        Log.i("SplashActivity", "fetchApp took " + (new Date().getTime() - startDate.getTime()) + " ms");
        if (response.isSuccessful()) {
            // Any 2xx status counts as success, and body() is then read as the parsed AppResponse.
            Log.i("SplashActivity", "fetchApp success, message: " + response.body().message);
            // Shop and products must be stored before initApp reads them.
            AppState.getInstance().shop = response.body().shop;
            AppState.getInstance().products = response.body().products;
            activity.initApp();
        } else {
            // A non-2xx reply shows the same toast as a network failure; only the log tells them
            // apart, through the HTTP status message.
            Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
            Log.e("SplashActivity", "fetchApp fail, message: " + response.raw().message());
        }
    }

    @Override
    public void onFailure(Call<AppResponse> call, Throwable t) {
        Log.i("SplashActivity", "fetchApp took " + (new Date().getTime() - startDate.getTime()) + " ms");
        Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("SplashActivity", "fetchApp fail, error: " + t.getMessage());
    }
}
