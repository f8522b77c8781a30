/*
 * Shared reply handler for the three ecommerce-status calls; the subclasses only pass the label.
 * Replies arrive on the main thread, so toasts are shown directly. AppState.shop must already be
 * set, because success writes into it rather than creating it.
 */
package com.shop.core.listeners;

import android.util.Log;
import android.widget.Toast;

import app.api.responses.EcommerceResponse;

import com.dorbelio.improveshops.activities.SplashActivity;
import com.shop.core.state.AppState;

import es.dmoral.toasty.Toasty;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a request on the shop's ecommerce status (named for the log): a good answer stores the
 * ecommerce the server returns into AppState.shop; an error answer or a failure shows the
 * connection toast.
 */
public class EcommerceStatusCallback implements Callback<EcommerceResponse> {
    public final SplashActivity activity;
    public final Date startDate;
    /**
     * Used only as a log prefix: "disableEcommerce" gives lines such as "disableEcommerce took 120
     * ms".
     */
    public final String request;

    public EcommerceStatusCallback(SplashActivity activity, Date startDate, String request) {
        this.activity = activity;
        this.startDate = startDate;
        this.request = request;
    }

    @Override
    public void onResponse(Call<EcommerceResponse> call, Response<EcommerceResponse> response) {
        Log.i("SplashActivity", request + " took " + (new Date().getTime() - startDate.getTime()) + " ms");
        if (response.isSuccessful()) {
            Log.i("SplashActivity", request + " success, message: " + response.body().message);
            // The shop takes the value from the server's answer, not the one that was asked for,
            // so the local status matches what the server reports.
            AppState.getInstance().shop.setEcommerce(response.body().ecommerce);
        } else {
            // Error statuses and network failures end in the same toast; the log keeps the HTTP
            // message or the exception text.
            Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
            Log.e("SplashActivity", request + " fail, message: " + response.raw().message());
        }
    }

    @Override
    public void onFailure(Call<EcommerceResponse> call, Throwable t) {
        Log.i("SplashActivity", request + " took " + (new Date().getTime() - startDate.getTime()) + " ms");
        Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("SplashActivity", request + " fail, error: " + t.getMessage());
    }
}
