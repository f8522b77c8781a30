/*
 * Carries an order's courier address as text fields plus two boxed flags, from_door and to_door.
 * Fields are public with unchecked getters and setters, so nothing ties the flags to the address
 * parts. Each flag can also be null, so the pair has nine possible states, not four.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * Delivery address of an order shipped by OCA, with whether it leaves from and arrives at a door.
 */
public class OrderShippingOca implements Serializable {
    public String country;
    public String state;
    public String city;
    public String street;
    public String number;
    public String floor;
    public String unit;
    /**
     * Kept as text, so leading zeros and letters in the code survive.
     */
    public String postal_code;
    public String extra;
    /**
     * Boxed, so code reading it must handle null before unboxing.
     */
    public Boolean from_door;
    public Boolean to_door;


    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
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

    public String getPostal_code() {
        return postal_code;
    }

    public String getExtra() {
        return extra;
    }

    public Boolean getFrom_door() {
        return from_door;
    }

    public Boolean getTo_door() {
        return to_door;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFrom_door(Boolean from_door) {
        this.from_door = from_door;
    }

    public void setTo_door(Boolean to_door) {
        this.to_door = to_door;
    }
}
