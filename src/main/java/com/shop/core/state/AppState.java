/*
 * Global mutable state shared by the activities, AppHelper and the callbacks; every reader reaches
 * it through getInstance().
 */
package com.shop.core.state;

import com.dorbelio.improveshops.models.Cart;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.Order;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one in-memory state: the shop, its products and categories, the favourites, the cart
 * and the order being built.
 */
public class AppState {
    /**
     * Public so tests can set it to null and get a fresh state on the next getInstance().
     */
    public static AppState instance;

    public Shop shop;
    /**
     * The current products: all of the shop's, or those of the chosen city.
     */
    public List<Product> products = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> favoriteProducts = new ArrayList<>();
    public Cart cart = new Cart();
    public Order order = new Order();

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * Makes the given list the current products.
     */
    public void setFilteredProducts(List<Product> filteredProducts) {
        // Only the reference changes; categories keep describing the old list until
        // AppHelper.rebuildCategories() runs.
        this.products = filteredProducts;
    }
}
