/*
 * Plain bean for one of the shop's addresses: a name, street parts, state, free-text extra,
 * coordinates and a pickup flag. Every field is public with an unchecked getter and setter, so
 * values stay exactly as set. Shop keeps a list of these, and ShippingDelivery and
 * OrderShippingPickup each hold one.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A shop location; coordinates are strings, as the API sends them, and pickup marks a pickup
 * branch.
 */
public class Location implements Serializable {
    public String name;
    public String street;
    /**
     * The street number is text, which allows forms like "12B" that an integer could not hold.
     */
    public String number;
    public String floor;
    public String unit;
    public String state;
    public String extra;
    /**
     * Coordinates are kept as text, so any numeric use has to parse them first and handle a null
     * or unparsable value.
     */
    public String latitude;
    public String longitude;
    /**
     * Boxed, so null is possible besides true and false.
     */
    public Boolean pickup;


    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getFloor() {
        return floor;
    }

    public String getUnit() {
        return unit;
    }

    public String getState() {
        return state;
    }

    public String getExtra() {
        return extra;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }
}
