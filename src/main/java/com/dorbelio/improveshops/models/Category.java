/*
 * Plain bean for a category's numeric id and name, with public fields and unchecked getters and
 * setters. Cart keeps these for its category limit.
 */
package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A product category.
 */
public class Category implements Serializable {
    public Long id;
    public String name;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
