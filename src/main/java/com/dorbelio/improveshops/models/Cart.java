/*
 * Keeps the cart's lines and shipping terms in a mutable bean that the receiver restores from
 * JSON. getTotal walks the lines to price them; shipping cost and free shipping are kept apart and
 * never added to that total.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart: its lines, the categories it is limited to, and its shipping terms.
 */
public class Cart implements Serializable {
    /**
     * Starts empty rather than null, so a new cart can be iterated at once. setCartItems or a JSON
     * "cartItems": null can still leave it null, which is why the receiver checks for that.
     */
    public List<CartItem> cartItems = new ArrayList<>();
    /**
     * Set from the first product added while the shop allows one category per cart; empty
     * otherwise.
     */
    public List<Category> uniqueCategories = new ArrayList<>();
    /**
     * With these defaults, a fresh cart has free shipping off and a shipping cost of 0 until they
     * are set.
     */
    public Boolean freeShipping = false;
    public Float shippingCost = 0F;


    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public List<Category> getUniqueCategories() {
        return uniqueCategories;
    }

    public Boolean getFreeShipping() {
        return freeShipping;
    }

    public Float getShippingCost() {
        return shippingCost;
    }

    /**
     * Sum over the lines of unit price times quantity. The unit price is the promotional price
     * when there is one, else the price; a variant with neither counts 0. For example 2 × 150
     * (promotional, price 200) plus 1 × 80 gives 380.
     */
    public Float getTotal() {
        Float total = 0F;
        for (CartItem cartItem : cartItems) {
            ProductVariant variant = cartItem.getProductVariant();
            // Reset for each line, so a variant with no prices adds 0 rather than carrying over
            // the previous line's price.
            Float unitPrice = 0F;
            if (variant.getPromotional_price() != null) {
                unitPrice = variant.getPromotional_price();
            } else if (variant.getPrice() != null) {
                unitPrice = variant.getPrice();
            }
            // The promotional price wins even when it is higher than the price, since only null is
            // tested.
            total += unitPrice * cartItem.getQuantity();
        }
        return total;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setUniqueCategories(List<Category> uniqueCategories) {
        this.uniqueCategories = uniqueCategories;
    }

    public void setFreeShipping(Boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setShippingCost(Float shippingCost) {
        this.shippingCost = shippingCost;
    }
}
