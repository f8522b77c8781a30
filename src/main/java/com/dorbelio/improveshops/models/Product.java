/*
 * Plain bean for a catalogue product: id, name, description, a single tags string, images, its
 * variants, its categories and a creation date. A cart line points at a product and one of its
 * variants, and CartItem reads the id from here. Fields are public with unchecked getters and
 * setters, and the lists may be null.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A product with its images (URLs), variants and categories.
 */
public class Product implements Serializable {
    public Long id;
    public String name;
    public String description;
    /**
     * One String, not a list, so separate tags, if there are any, have to be split out by whoever
     * reads it.
     */
    public String tags;
    public List<String> images;
    /**
     * The product's sellable options; a cart line holds one of these.
     */
    public List<ProductVariant> variants;
    public List<Category> categories;
    public Date created_at;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTags() {
        return tags;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVariants(List<ProductVariant> variants) {
        this.variants = variants;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
