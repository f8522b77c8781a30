/*
 * Pairs a display name with a tag. toString returns the bare name, which is what adapters that
 * render items through toString show.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A city the shop serves; products carry its tag. The city spinner shows its name.
 */
public class City implements Serializable {
    public String name;
    public String tag;


    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return name;
    }
}
