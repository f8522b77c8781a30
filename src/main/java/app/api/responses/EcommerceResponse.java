/*
 * Plain holder that the converter fills from the status calls' JSON body, matching public field
 * names.
 */
package app.api.responses;

import com.dorbelio.improveshops.models.Ecommerce;

/**
 * Answer of the ecommerce status calls: the ecommerce as the server now holds it.
 */
public class EcommerceResponse {
    public String message;
    public Ecommerce ecommerce;
}
