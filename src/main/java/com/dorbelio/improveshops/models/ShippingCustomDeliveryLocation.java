/*
 * Links a shop to a location used for custom delivery, keeping both location_id and the loaded
 * Location object. It is Serializable, so Location must also be serializable for Java
 * serialization to work. No logic keeps location_id and location consistent, and setting one
 * leaves the other unchanged.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.Date;

public class ShippingCustomDeliveryLocation implements Serializable {
    public Long id;
    public Date created_on;
    public Date updated_on;
    public Long shop_id;
    public Long location_id;
    public Location location;

    public Date getCreated_on() {
        return created_on;
    }

    public Date getUpdated_on() {
        return updated_on;
    }

    public Long getId() {
        return id;
    }

    public Long getLocation_id() {
        return location_id;
    }

    public Long getShop_id() {
        return shop_id;
    }

    public Location getLocation() {
        return location;
    }

    public void setCreated_on(Date created_on) {
        this.created_on = created_on;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation_id(Long location_id) {
        this.location_id = location_id;
    }

    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }

    public void setUpdated_on(Date updated_on) {
        this.updated_on = updated_on;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
