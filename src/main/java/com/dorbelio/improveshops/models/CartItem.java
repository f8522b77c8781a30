/*
 * Pairs a product with one of its variants and a quantity. Product and variant are fixed at
 * construction and only the quantity can change later. The two id getters read through to those
 * objects.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A cart line: one variant of a product and its quantity. A line is identified by the product id
 * plus the variant id.
 */
public class CartItem implements Serializable {
    public Product product;
    public ProductVariant productVariant;
    public Integer quantity;

    public CartItem(Product product, ProductVariant productVariant, Integer quantity) {
        this.product = product;
        this.productVariant = productVariant;
        this.quantity = quantity;
    }


    /**
     * Needs product set; the variant id getter below likewise needs productVariant.
     */
    public Long getProductId() {
        return product.getId();
    }

    public Long getProductVariantId() {
        return productVariant.getId();
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Product getProduct() {
        return product;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
