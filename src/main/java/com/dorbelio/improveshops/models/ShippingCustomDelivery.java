/*
 * Describes one custom delivery rule for a shop: a name, a cost, distance values, and optional
 * limits on delivery time and on the order's total weight, price and volume. Each limit is a
 * Boolean flag with an Integer min and max. The class only stores them and never checks that a
 * flag has bounds or that min is not above max. It is Serializable, with no logic, and every field
 * may be null.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.Date;

public class ShippingCustomDelivery implements Serializable {
    public Long id;
    /**
     * delivery_time and the three order_total_* fields are Booleans, while their _min and _max
     * companions hold the numbers. Nothing links a flag to its bounds when either one is set.
     */
    public Boolean delivery_time;
    public Integer delivery_time_min;
    public Integer delivery_time_max;
    public Boolean order_total_weight;
    public Integer order_total_weight_min;
    public Integer order_total_weight_max;
    public Boolean order_total_price;
    public Integer order_total_price_min;
    public Integer order_total_price_max;
    public Boolean order_total_volume;
    public Integer order_total_volume_min;
    public Integer order_total_volume_max;
    /**
     * range_distance and min_range_distance are independent Integers. No relation between them is
     * enforced here.
     */
    public Integer range_distance;
    public Integer min_range_distance;
    /**
     * A Float cost can be null and is not exact for decimal values.
     */
    public Float cost;
    public Long shop_id;
    /**
     * Dates are stored and returned as the same mutable instances.
     */
    public Date created_on;
    public Date updated_on;
    public String name;

    public Date getCreated_on() {
        return created_on;
    }

    public Date getUpdated_on() {
        return updated_on;
    }

    public Float getCost() {
        return cost;
    }

    public Integer getDelivery_time_max() {
        return delivery_time_max;
    }

    public Integer getDelivery_time_min() {
        return delivery_time_min;
    }

    public Integer getOrder_total_price_max() {
        return order_total_price_max;
    }

    public Integer getOrder_total_price_min() {
        return order_total_price_min;
    }

    public Integer getOrder_total_volume_max() {
        return order_total_volume_max;
    }

    public Integer getOrder_total_volume_min() {
        return order_total_volume_min;
    }

    public Integer getOrder_total_weight_max() {
        return order_total_weight_max;
    }

    public Integer getOrder_total_weight_min() {
        return order_total_weight_min;
    }

    public Integer getRange_distance() {
        return range_distance;
    }

    public Integer getMin_range_distance() {
        return min_range_distance;
    }

    public Long getId() {
        return id;
    }

    public Long getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public Boolean getDelivery_time() {
        return delivery_time;
    }

    public Boolean getOrder_total_price() {
        return order_total_price;
    }

    public Boolean getOrder_total_volume() {
        return order_total_volume;
    }

    public Boolean getOrder_total_weight() {
        return order_total_weight;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public void setCreated_on(Date created_on) {
        this.created_on = created_on;
    }

    public void setUpdated_on(Date updated_on) {
        this.updated_on = updated_on;
    }

    public void setDelivery_time_max(Integer delivery_time_max) {
        this.delivery_time_max = delivery_time_max;
    }

    public void setDelivery_time_min(Integer delivery_time_min) {
        this.delivery_time_min = delivery_time_min;
    }

    public void setOrder_total_price_max(Integer order_total_price_max) {
        this.order_total_price_max = order_total_price_max;
    }

    public void setOrder_total_price_min(Integer order_total_price_min) {
        this.order_total_price_min = order_total_price_min;
    }

    public void setOrder_total_volume_max(Integer order_total_volume_max) {
        this.order_total_volume_max = order_total_volume_max;
    }

    public void setOrder_total_volume_min(Integer order_total_volume_min) {
        this.order_total_volume_min = order_total_volume_min;
    }

    public void setOrder_total_weight_max(Integer order_total_weight_max) {
        this.order_total_weight_max = order_total_weight_max;
    }

    public void setOrder_total_weight_min(Integer order_total_weight_min) {
        this.order_total_weight_min = order_total_weight_min;
    }

    public void setRange_distance(Integer range_distance) {
        this.range_distance = range_distance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDelivery_time(Boolean delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setOrder_total_price(Boolean order_total_price) {
        this.order_total_price = order_total_price;
    }

    public void setOrder_total_volume(Boolean order_total_volume) {
        this.order_total_volume = order_total_volume;
    }

    public void setOrder_total_weight(Boolean order_total_weight) {
        this.order_total_weight = order_total_weight;
    }

    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMin_range_distance(Integer min_range_distance) {
        this.min_range_distance = min_range_distance;
    }
}
