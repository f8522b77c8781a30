/*
 * Holds two strings of the shop's app settings, read and written only through plain getters and
 * setters with no checks.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shop's app settings: primary colour ("#rrggbb") and push sign-up app id.
 */
public class App implements Serializable {
    /**
     * Public like every field here, so code may set it directly without going through the setter.
     */
    public String color_primary;
    public String one_signal_app_id;


    public String getColor_primary() {
        return color_primary;
    }

    public String getOne_signal_app_id() {
        return one_signal_app_id;
    }

    public void setColor_primary(String color_primary) {
        this.color_primary = color_primary;
    }

    public void setOne_signal_app_id(String one_signal_app_id) {
        this.one_signal_app_id = one_signal_app_id;
    }
}
