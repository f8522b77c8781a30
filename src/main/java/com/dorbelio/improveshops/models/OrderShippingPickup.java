/*
 * Holds only the chosen Location. Its pickup flag is not checked here, so any location may be set.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * Pickup details of an order: the branch chosen.
 */
public class OrderShippingPickup implements Serializable {
    public Location location;


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
