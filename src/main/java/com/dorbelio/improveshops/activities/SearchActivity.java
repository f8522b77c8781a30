/*
 * Builds a search result list from the cached AppState products and shows it, or closes with a
 * toast when nothing matches. onCreate reads a query string and an optional category, either a
 * serialized extra or looked up by id in the cached categories. With a category, it first keeps
 * only products listed under that category id. filterProducts then keeps products whose name or
 * description contains the query, ignoring case, and passes the result to a SearchResultsAdapter.
 * The search is recorded in the browsing history on both paths.
 */
package com.dorbelio.improveshops.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.store.core.adapters.SearchResultsAdapter;
import com.shop.core.state.BrowsingHistory;
import com.shop.core.state.AppState;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.Product;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Read from the query extra. filterProducts calls toLowerCase on it, so a null query throws
     * once a product has a name or description. An empty query matches every product with a
     * non-null name or description.
     */
    public String query;
    /**
     * Set only when the category arrives by id; getLong returns 0 when the extra is absent, which
     * counts as no category.
     */
    public Long categoryId;
    public Category category;
    /**
     * Products left after category and text filtering, in the order of the cached product list.
     */
    public List<Product> matchingProducts;
    public RecyclerView resultsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //customize theme
        SharedPreferences sharedPreferences = this.getSharedPreferences("ThemeColors", MODE_PRIVATE);
        // Same theme lookup as in ProductActivity: the stored colour selects style T_ plus its
        // value before any view is inflated.
        String textColor = sharedPreferences.getString("color", "004bff");
        Color.parseColor("#" + textColor);
        int id = getResources().getIdentifier("T_" + textColor, "style", getPackageName());
        this.setTheme(id);

        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // A serialized Category extra takes priority over the id extra.
            category = (Category) extras.getSerializable("category");

            if(category == null){
                categoryId = extras.getLong("id");
                if(categoryId != null && categoryId != 0){
                    Long targetId = categoryId;
                    for (Category candidate : AppState.getInstance().categories) {
                        if (targetId.equals(candidate.getId())) {
                            category = candidate;
                            break;
                        }
                    }
                }
            }

            query = extras.getString("query");
        }

        // With a category, the toolbar reads the query, then en, then the category name, so query
        // pizza in category Comidas shows pizza en Comidas. Without a category it shows the query
        // alone.
        if(category != null){
            BrowsingHistory.getInstance().onSearch(query);
            String title = query + " en " + category.getName();
            toolbarTitle.setText(title);
            String finalQuery = query;
            List<Product> filteredProducts;
            Long targetCategoryId = category.getId();
            // The loop stops at the first match, so a product that lists the same category id
            // twice is added once.
            List<Product> productsInCategory = new ArrayList<>();

            // Iterar sobre todos los productos de la tienda
            for (Product product : AppState.getInstance().products) {
                // Iterar sobre las categorías de cada producto
                for (com.dorbelio.improveshops.models.Category productCategory : product.getCategories()) {
                    // Verificar si el ID de la categoría coincide con el ID objetivo
                    if (targetCategoryId.equals(productCategory.getId())) {
                        productsInCategory.add(product);
                        break;
                    }
                }
            }
            filteredProducts = productsInCategory;
            List<Product> finalMatches = filterProducts(finalQuery, filteredProducts);
            matchingProducts = finalMatches;
        }else{
            BrowsingHistory.getInstance().onSearch(query);
            String title = query;
            toolbarTitle.setText(title);
            String finalQuery = query;
            // Without a category, the whole cached product list is filtered.
            List<Product> filteredProducts = AppState.getInstance().products;
            List<Product> finalMatches = filterProducts(finalQuery, filteredProducts);
            matchingProducts = finalMatches;
        }

        // An empty result shows a toast and finishes instead of showing an empty list.
        if(matchingProducts.size() > 0){
            resultsView = findViewById(R.id.recycler_view_search_products);
            SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter(this, matchingProducts);
            resultsView.setAdapter(searchResultsAdapter);
        }else{
            Toasty.info(this, "Por ahora no hay resultados para la busqueda realizada", Toast.LENGTH_LONG, true).show();
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // The search action is hidden on the results screen.
        menu.findItem(R.id.action_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // Home does not return here, so the item also reaches the base class handler at the end.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.action_cart) {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
            // Handled here: BaseActivity would open the cart a second time.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final List<Product> filterProducts(String query, List<Product> productsList) {
        List<Product> filteredList = new ArrayList<>();
        for (Product producto : productsList) {
            // Buscar en el nombre
            if (producto.getName() != null && producto.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(producto);
            } else if (producto.getDescription() != null && producto.getDescription().toLowerCase().contains(query.toLowerCase())){
                // Buscar en la descripcion
                filteredList.add(producto);
            }
        }
        return filteredList;
    }
}
