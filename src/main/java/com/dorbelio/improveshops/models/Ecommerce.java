/*
 * Plain bean for the shop's ecommerce record: a numeric id, a country code string and a status
 * flag.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shop's ecommerce: its id, store country code and the status the API sets or clears (null
 * when cleared).
 */
public class Ecommerce implements Serializable {
    public Long id;
    public String store_country;
    /**
     * A boxed Boolean, so callers must handle null as well as true and false before unboxing it.
     */
    public Boolean status;


    public Long getId() {
        return id;
    }

    public String getStore_country() {
        return store_country;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStore_country(String store_country) {
        this.store_country = store_country;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
