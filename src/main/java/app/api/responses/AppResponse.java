/*
 * Plain holder that the JSON converter fills from the shop fetch answer by public field name.
 */
package app.api.responses;

import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.Shop;

import java.util.List;

/**
 * Answer of the shop fetch: the shop and its products.
 */
public class AppResponse {
    public String message;
    public Shop shop;
    public List<Product> products;
}
