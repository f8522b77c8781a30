/*
 * Wraps a single Category. The shop lists these under featured_categories, and getCategory returns
 * null until one is set.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A category the shop features.
 */
public class FeaturedCategory implements Serializable {
    public Category category;


    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
