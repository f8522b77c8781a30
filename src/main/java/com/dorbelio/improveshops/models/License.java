/*
 * Holds one boxed flag, enable. Being a Boolean it has three states, and null is neither true nor
 * false.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shop's licence; the app opens only while it is enabled.
 */
public class License implements Serializable {
    public Boolean enable;


    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
