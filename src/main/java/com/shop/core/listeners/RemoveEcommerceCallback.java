/*
 * Adds no behaviour: the inherited handler stores the ecommerce value the server returns and logs
 * under "removeEcommerce".
 */
package com.shop.core.listeners;

import com.dorbelio.improveshops.activities.SplashActivity;

import java.util.Date;

/**
 * Handles the request that clears the shop's ecommerce status.
 */
public class RemoveEcommerceCallback extends EcommerceStatusCallback {

    public RemoveEcommerceCallback(SplashActivity activity, Date startDate) {
        super(activity, startDate, "removeEcommerce");
    }
}
