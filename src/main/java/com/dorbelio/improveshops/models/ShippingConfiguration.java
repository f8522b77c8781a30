/*
 * Holds a shop's shipping options as nullable Boolean flags: pickup, delivery, custom delivery and
 * oca. It is Serializable and has no logic. Unboxing a null flag in a condition throws
 * NullPointerException, so callers must treat null explicitly.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

public class ShippingConfiguration implements Serializable {
    public Long id;
    public Long shop_id;
    public Boolean pickup;
    public Boolean delivery;
    public Boolean custom_delivery;
    public Boolean oca;

    public Boolean getCustom_delivery() {
        return custom_delivery;
    }

    public Boolean getOca() {
        return oca;
    }

    public Boolean getDelivery() {
        return delivery;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public Long getId() {
        return id;
    }

    public Long getShop_id() {
        return shop_id;
    }

    public void setCustom_delivery(Boolean custom_delivery) {
        this.custom_delivery = custom_delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOca(Boolean oca) {
        this.oca = oca;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }
}
