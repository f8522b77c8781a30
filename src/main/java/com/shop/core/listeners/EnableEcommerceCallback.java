package com.shop.core.listeners;

import android.util.Log;
import android.widget.Toast;

import app.api.responses.EcommerceResponse;

import com.dorbelio.improveshops.activities.SplashActivity;
import com.shop.core.state.AppState;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the request that sets the shop's ecommerce status to enabled: a good answer stores the
 * ecommerce the server returns into AppState.shop; an error answer or a failure shows the
 * connection toast.
 */
public class EnableEcommerceCallback implements Callback<EcommerceResponse> {
    public final SplashActivity activity;
    public final Date startDate;

    public EnableEcommerceCallback(SplashActivity activity, Date startDate) {
        this.activity = activity;
        this.startDate = startDate;
    }

    @Override
    public void onResponse(Call<EcommerceResponse> call, Response<EcommerceResponse> response) {
        Log.i("SplashActivity", "enableEcommerce took " + (new Date().getTime() - startDate.getTime()) + " ms");
        if (response.isSuccessful()) {
            Log.i("SplashActivity", "enableEcommerce success, message: " + response.body().message);
            AppState.getInstance().shop.setEcommerce(response.body().ecommerce);
        } else {
            d.a.a.e_2.a(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
            Log.e("SplashActivity", "enableEcommerce fail, message: " + response.raw().message());
        }
    }

    @Override
    public void onFailure(Call<EcommerceResponse> call, Throwable t) {
        Log.i("SplashActivity", "enableEcommerce took " + (new Date().getTime() - startDate.getTime()) + " ms");
        d.a.a.e_2.a(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("SplashActivity", "enableEcommerce fail, error: " + t.getMessage());
    }
}
