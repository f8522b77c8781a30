/*
 * Same handling as every EcommerceStatusCallback; the label "enableEcommerce" only names the
 * request in the timing and result log lines.
 */
package com.shop.core.listeners;

import com.dorbelio.improveshops.activities.SplashActivity;

import java.util.Date;

/**
 * Handles the request that sets the shop's ecommerce status to enabled.
 */
public class EnableEcommerceCallback extends EcommerceStatusCallback {

    public EnableEcommerceCallback(SplashActivity activity, Date startDate) {
        super(activity, startDate, "enableEcommerce");
    }
}
