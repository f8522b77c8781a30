/*
 * Holds the whole shop as one object graph. It has nested beans for the app settings, licence,
 * ecommerce record and each shipping option, plus lists of featured items, cities, locations and
 * feature ids. Everything is public with unchecked getters and setters, so any part may be null
 * when the source left it out, and readers must check first. Being Serializable, the graph can be
 * stored or passed as one unit, as long as every nested type is Serializable too.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.List;

/**
 * The shop as the API returns it: its app settings, licence, catalogue highlights, cities,
 * locations and shipping options.
 */
public class Shop implements Serializable {
    public List<FeaturedProduct> featured_products;
    public List<FeaturedCategory> featured_categories;
    /**
     * The flag is a Boolean inside this object, so checking it takes two null checks: license
     * itself, then its enable flag.
     */
    public License license;
    /**
     * Holds the colour and push id. getApp may return null, so reading the colour needs a check
     * first.
     */
    public App app;
    /**
     * Each City prints as its name through toString, so this list can feed a list adapter
     * directly.
     */
    public List<City> cities;
    public Ecommerce ecommerce;
    public String description;
    public String phone;
    /**
     * All the shop's locations, pickup branches included; each one's pickup flag tells them apart.
     */
    public List<Location> locations;
    public ShippingOca shipping_oca;
    public ShippingDelivery shipping_delivery;
    /**
     * A single object, while shipping_custom_deliveries below is a list of options.
     */
    public ShippingCustomDeliveryLocation shipping_custom_delivery_location;
    public List<ShippingCustomDelivery> shipping_custom_deliveries;
    public ShippingConfiguration shipping_configuration;
    /**
     * Plain Long ids, and nothing here says what each number enables. Compare them by value with
     * equals, not with ==.
     */
    public List<Long> features;


    public List<FeaturedProduct> getFeatured_products() {
        return featured_products;
    }

    public List<FeaturedCategory> getFeatured_categories() {
        return featured_categories;
    }

    public License getLicense() {
        return license;
    }

    public App getApp() {
        return app;
    }

    public List<City> getCities() {
        return cities;
    }

    public Ecommerce getEcommerce() {
        return ecommerce;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public ShippingOca getShipping_oca() {
        return shipping_oca;
    }

    public ShippingDelivery getShipping_delivery() {
        return shipping_delivery;
    }

    public ShippingCustomDeliveryLocation getShipping_custom_delivery_location() {
        return shipping_custom_delivery_location;
    }

    public List<ShippingCustomDelivery> getShipping_custom_deliveries() {
        return shipping_custom_deliveries;
    }

    public ShippingConfiguration getShipping_configuration() {
        return shipping_configuration;
    }

    public List<Long> getFeatures() {
        return features;
    }

    public void setFeatured_products(List<FeaturedProduct> featured_products) {
        this.featured_products = featured_products;
    }

    public void setFeatured_categories(List<FeaturedCategory> featured_categories) {
        this.featured_categories = featured_categories;
    }

    public void setLicense(License license) {
        this.license = license;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setEcommerce(Ecommerce ecommerce) {
        this.ecommerce = ecommerce;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public void setShipping_oca(ShippingOca shipping_oca) {
        this.shipping_oca = shipping_oca;
    }

    public void setShipping_delivery(ShippingDelivery shipping_delivery) {
        this.shipping_delivery = shipping_delivery;
    }

    public void setShipping_custom_delivery_location(ShippingCustomDeliveryLocation shipping_custom_delivery_location) {
        this.shipping_custom_delivery_location = shipping_custom_delivery_location;
    }

    public void setShipping_custom_deliveries(List<ShippingCustomDelivery> shipping_custom_deliveries) {
        this.shipping_custom_deliveries = shipping_custom_deliveries;
    }

    public void setFeatures(List<Long> features) {
        this.features = features;
    }
}
