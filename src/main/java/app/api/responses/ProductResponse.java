/*
 * Plain holder that the converter fills from the single-product answer's JSON body.
 */
package app.api.responses;

import com.dorbelio.improveshops.models.Product;

/**
 * Answer of the product fetch: a fresh copy of one product.
 */
public class ProductResponse {
    public String message;
    public Product product;
}
