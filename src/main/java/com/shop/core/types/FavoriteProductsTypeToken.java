package com.shop.core.types;

import com.dorbelio.improveshops.models.Product;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the stored favourites list, a List of Product.
 */
public class FavoriteProductsTypeToken extends TypeToken<List<Product>> {
}
