/*
 * Reuses EcommerceStatusCallback unchanged; only the log label differs, and success stores the
 * ecommerce value the server returns.
 */
package com.shop.core.listeners;

import com.dorbelio.improveshops.activities.SplashActivity;

import java.util.Date;

/**
 * Handles the request that sets the shop's ecommerce status to disabled.
 */
public class DisableEcommerceCallback extends EcommerceStatusCallback {

    public DisableEcommerceCallback(SplashActivity activity, Date startDate) {
        super(activity, startDate, "disableEcommerce");
    }
}
