/*
 * Holds one order's data: amounts, dates, items, and both the ids and the loaded objects for its
 * customer, status, payment and shipping details. It implements Serializable so a whole order,
 * with its nested objects and item list, can be written with Java serialization, for example as an
 * Intent extra. There is no logic here: getters return and setters store the given references as
 * they are, with no copying, validation or derived values. Every field is a boxed or object type
 * and may be null.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization needs every non-transient field's runtime type to be serializable, including
 * Customer, the status, method and shipping types, and the OrderItem list. No serialVersionUID is
 * declared, so changing the fields changes the default one, and previously serialized orders then
 * fail to deserialize.
 */
public class Order implements Serializable {
    public Long id;
    public Long shop_id;
    public Long customer_id;
    public Customer customer;
    /**
     * Each id field is stored separately from its object, as with status_id and status. Setting
     * one never updates the other, so callers must keep them consistent.
     */
    public Long status_id;
    public OrderStatus status;
    public Long payment_status_id;
    public PaymentStatus paymentStatus;
    public Long payment_method_id;
    public PaymentMethod paymentMethod;
    public String payment_mercadopago_public_key;
    public String payment_mercadopago_preferences_id;
    public Long shipping_method_id;
    public ShippingMethod shippingMethod;
    /**
     * There are four separate shipping detail objects. Nothing here ties which one is set to
     * shipping_method_id or shippingMethod.
     */
    public OrderShippingPickup orderShippingPickup;
    public OrderShippingDelivery orderShippingDelivery;
    public OrderShippingCustomDelivery orderShippingCustomDelivery;
    public OrderShippingOca orderShippingOca;
    public Boolean live_mode;
    /**
     * The amounts are Floats, so values such as 0.1 are not exact. total_amount is stored as given
     * and is never computed from the other amounts here. Unboxing a null amount throws
     * NullPointerException.
     */
    public Float items_amount;
    public Float extra_commission_cost;
    public Float shipping_cost;
    public Float total_amount;
    public Long coupon_id;
    public Float coupon_discount;
    public Long platform_id;
    /**
     * Date is mutable, and the getters return the same instance, so changing it changes the order.
     */
    public Date created_on;
    public Date updated_on;
    public List<OrderItem> order_items;


    public Float getCoupon_discount() {
        return coupon_discount;
    }

    public Long getCoupon_id() {
        return coupon_id;
    }

    public Date getCreated_on() {
        return created_on;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Long getCustomer_id() {
        return customer_id;
    }

    public Float getExtra_commission_cost() {
        return extra_commission_cost;
    }

    public Long getId() {
        return id;
    }

    public Float getItems_amount() {
        return items_amount;
    }

    public Boolean getLive_mode() {
        return live_mode;
    }

    public Long getPayment_method_id() {
        return payment_method_id;
    }

    public Long getPayment_status_id() {
        return payment_status_id;
    }

    public Long getPlatform_id() {
        return platform_id;
    }

    public Float getShipping_cost() {
        return shipping_cost;
    }

    public Long getShipping_method_id() {
        return shipping_method_id;
    }

    public Long getShop_id() {
        return shop_id;
    }

    public Long getStatus_id() {
        return status_id;
    }

    public Float getTotal_amount() {
        return total_amount;
    }

    public Date getUpdated_on() {
        return updated_on;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    /**
     * This returns the stored list itself, so adding or removing items through it changes this
     * order.
     */
    public List<OrderItem> getOrder_items() {
        return order_items;
    }

    public OrderShippingCustomDelivery getOrderShippingCustomDelivery() {
        return orderShippingCustomDelivery;
    }

    public OrderShippingDelivery getOrderShippingDelivery() {
        return orderShippingDelivery;
    }

    public OrderShippingOca getOrderShippingOca() {
        return orderShippingOca;
    }

    public OrderShippingPickup getOrderShippingPickup() {
        return orderShippingPickup;
    }

    public String getPayment_mercadopago_preferences_id() {
        return payment_mercadopago_preferences_id;
    }

    public String getPayment_mercadopago_public_key() {
        return payment_mercadopago_public_key;
    }

    public void setCoupon_discount(Float coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public void setCoupon_id(Long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCreated_on(Date created_on) {
        this.created_on = created_on;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomer_id(Long customer_id) {
        this.customer_id = customer_id;
    }

    public void setExtra_commission_cost(Float extra_commission_cost) {
        this.extra_commission_cost = extra_commission_cost;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItems_amount(Float items_amount) {
        this.items_amount = items_amount;
    }

    public void setLive_mode(Boolean live_mode) {
        this.live_mode = live_mode;
    }

    public void setPayment_method_id(Long payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public void setPayment_status_id(Long payment_status_id) {
        this.payment_status_id = payment_status_id;
    }

    public void setPlatform_id(Long platform_id) {
        this.platform_id = platform_id;
    }

    public void setShipping_cost(Float shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setShipping_method_id(Long shipping_method_id) {
        this.shipping_method_id = shipping_method_id;
    }

    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus_id(Long status_id) {
        this.status_id = status_id;
    }

    public void setTotal_amount(Float total_amount) {
        this.total_amount = total_amount;
    }

    public void setUpdated_on(Date updated_on) {
        this.updated_on = updated_on;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    /**
     * The list is kept by reference, so later changes by the caller show up in the order.
     */
    public void setOrder_items(List<OrderItem> order_items) {
        this.order_items = order_items;
    }

    public void setOrderShippingCustomDelivery(OrderShippingCustomDelivery orderShippingCustomDelivery) {
        this.orderShippingCustomDelivery = orderShippingCustomDelivery;
    }

    public void setOrderShippingDelivery(OrderShippingDelivery orderShippingDelivery) {
        this.orderShippingDelivery = orderShippingDelivery;
    }

    public void setOrderShippingOca(OrderShippingOca orderShippingOca) {
        this.orderShippingOca = orderShippingOca;
    }

    public void setOrderShippingPickup(OrderShippingPickup orderShippingPickup) {
        this.orderShippingPickup = orderShippingPickup;
    }

    public void setPayment_mercadopago_preferences_id(String payment_mercadopago_preferences_id) {
        this.payment_mercadopago_preferences_id = payment_mercadopago_preferences_id;
    }

    public void setPayment_mercadopago_public_key(String payment_mercadopago_public_key) {
        this.payment_mercadopago_public_key = payment_mercadopago_public_key;
    }
}
