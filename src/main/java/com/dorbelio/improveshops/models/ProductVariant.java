/*
 * Plain bean for one sellable option of a product: id, name, prices, stock and four physical
 * measures. Cart.getTotal reads promotional_price first and falls back to price, so either may be
 * null. Fields are public with unchecked getters and setters. Nothing keeps promotional_price
 * below price or stock at zero or above.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A sellable variant of a product: prices, stock and shipping measures.
 */
public class ProductVariant implements Serializable {
    public Long id;
    public String name;
    public Float price;
    public Float promotional_price;
    /**
     * A boxed Integer, so null is distinct from a stock of 0.
     */
    public Integer stock;
    /**
     * Weight and the three dimensions are boxed Floats, and each may be null.
     */
    public Float weight;
    public Float depth;
    public Float width;
    public Float height;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }

    public Float getPromotional_price() {
        return promotional_price;
    }

    public Integer getStock() {
        return stock;
    }

    public Float getWeight() {
        return weight;
    }

    public Float getDepth() {
        return depth;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setPromotional_price(Float promotional_price) {
        this.promotional_price = promotional_price;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public void setDepth(Float depth) {
        this.depth = depth;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setHeight(Float height) {
        this.height = height;
    }
}
