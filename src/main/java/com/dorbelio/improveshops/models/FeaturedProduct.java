/*
 * Wraps a single Product. The shop lists these under featured_products, and getProduct returns
 * null until one is set.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A product the shop features.
 */
public class FeaturedProduct implements Serializable {
    public Product product;


    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
