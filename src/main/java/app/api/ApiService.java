/*
 * Declares the shop's HTTP endpoints for Retrofit. Each method returns a Call that the caller must
 * execute or enqueue, and each answer body maps to one of the response classes, all of which carry
 * a message field. Path placeholders are filled from the @Path arguments by matching names, not by
 * argument order, and @Query arguments become URL query parameters.
 */
package app.api;

import app.api.responses.AppResponse;
import app.api.responses.EcommerceResponse;
import app.api.responses.OcaRateResponse;
import app.api.responses.ProductResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop API (Retrofit), relative to AppConfig.API_URL. Errors answer 4xx with a message.
 */
public interface ApiService {

    @GET("apps/{app_key}")
    Call<AppResponse> fetchApp(@Path("app_key") String appKey);

    @PUT("ecommerces/{ecommerce_id}/status")
    Call<EcommerceResponse> setEcommerceStatus(@Path("ecommerce_id") Long ecommerceId, @Query("enable") Boolean enable);

    @DELETE("ecommerces/{ecommerce_id}/status")
    Call<EcommerceResponse> clearEcommerceStatus(@Path("ecommerce_id") Long ecommerceId);

    /**
     * Path values bind by name, so the product id coming first while the URL names the store first
     * does no harm.
     */
    @GET("stores/{store_id}/products/{product_id}")
    Call<ProductResponse> getProduct(@Path("product_id") Long productId, @Path("store_id") Long storeId);

    /**
     * OCA courier quote. The arguments come in the order the OCA screen passes them.
     */
    @GET("oca/rate")
    Call<OcaRateResponse> getOcaRate(@Query("weight") String weight,
                                     @Query("volume") String volume,
                                     @Query("origin_postal_code") String originPostalCode,
                                     @Query("destination_postal_code") String destinationPostalCode,
                                     @Query("declared_value") String declaredValue,
                                     @Query("cuit") String cuit,
                                     @Query("operative") String operative);
}
