/*
 * Plain bean for the shop's own delivery settings: a Float cost, an Integer range and a Location.
 * Fields are public with unchecked accessors.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shop's own delivery: cost, range in km from the location (0 means no limit) and the
 * location.
 */
public class ShippingDelivery implements Serializable {
    public Float cost;
    /**
     * Boxed Integer, so null must be handled apart from 0.
     */
    public Integer range_distance;
    public Location location;


    public Float getCost() {
        return cost;
    }

    public Integer getRange_distance() {
        return range_distance;
    }

    public Location getLocation() {
        return location;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public void setRange_distance(Integer range_distance) {
        this.range_distance = range_distance;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
