/*
 * Holds a shop's OCA courier settings as nine public String or Boolean fields, each paired with a
 * plain getter and setter that read or write it with no check or conversion. The class has no
 * behaviour of its own; as a Serializable value object it is only filled and read by other code.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shop's OCA courier settings: account, origin, extra cost and days, and the four operative
 * codes.
 */
public class ShippingOca implements Serializable {
    public String cuit;
    public String postal_code;
    /**
     * A Boolean rather than a boolean, so it starts as null and stays null until set; unboxing
     * getFrom_door() into a boolean while it is null throws NullPointerException.
     */
    public Boolean from_door;
    /**
     * Cost and days are kept as text: nothing here parses them, so an empty, non-numeric or null
     * value is stored and returned unchanged.
     */
    public String additional_cost;
    public String additional_days;
    /**
     * The four operative codes are independent fields; no code here requires any of them to be set
     * or picks one from from_door.
     */
    public String oca_operative_door_door_code;
    public String oca_operative_door_branch_code;
    public String oca_operative_branch_door_code;
    public String oca_operative_branch_branch_code;


    public String getCuit() {
        return cuit;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public Boolean getFrom_door() {
        return from_door;
    }

    public String getAdditional_cost() {
        return additional_cost;
    }

    public String getAdditional_days() {
        return additional_days;
    }

    public String getOca_operative_door_door_code() {
        return oca_operative_door_door_code;
    }

    public String getOca_operative_door_branch_code() {
        return oca_operative_door_branch_code;
    }

    public String getOca_operative_branch_door_code() {
        return oca_operative_branch_door_code;
    }

    public String getOca_operative_branch_branch_code() {
        return oca_operative_branch_branch_code;
    }

    public void setCuit(String cuit) {
        this.cuit = cuit;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setFrom_door(Boolean from_door) {
        this.from_door = from_door;
    }

    public void setAdditional_cost(String additional_cost) {
        this.additional_cost = additional_cost;
    }

    public void setAdditional_days(String additional_days) {
        this.additional_days = additional_days;
    }

    public void setOca_operative_door_door_code(String oca_operative_door_door_code) {
        this.oca_operative_door_door_code = oca_operative_door_door_code;
    }

    public void setOca_operative_door_branch_code(String oca_operative_door_branch_code) {
        this.oca_operative_door_branch_code = oca_operative_door_branch_code;
    }

    public void setOca_operative_branch_door_code(String oca_operative_branch_door_code) {
        this.oca_operative_branch_door_code = oca_operative_branch_door_code;
    }

    public void setOca_operative_branch_branch_code(String oca_operative_branch_branch_code) {
        this.oca_operative_branch_branch_code = oca_operative_branch_branch_code;
    }
}
