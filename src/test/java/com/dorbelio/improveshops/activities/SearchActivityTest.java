/*
 * Opens SearchActivity with query extras and checks which products its matchingProducts field
 * holds, and in which order. A query can be narrowed to one category given either as an id or as a
 * Category object, and an empty query lists the whole category. One test lays out the result list
 * to tap a row and inspect the ProductActivity intent it starts, another reaches the search
 * through the toolbar of CategoryActivity, and a query without results toasts and closes.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.Product;
import com.improveshops.Delifast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
    }

    private static Intent search(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", query);
    }

    private static SearchActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Keeps result order, so assertions check order as well as membership.
     */
    private static List<Long> ids(SearchActivity activity) {
        List<Long> ids = new ArrayList<>();
        for (Product product : activity.matchingProducts) {
            ids.add(product.getId());
        }
        return ids;
    }

    @Test
    public void queryMatchesNameThenDescriptionAndATapOpensTheProduct() {
        SearchActivity activity = open(search("Y"));
        // The expected order puts 101 ahead of 107, and the list rows follow the same order.
        assertEquals(Arrays.asList(101L, 107L), ids(activity));
        assertEquals("Y", activity.toolbarTitle.getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view_search_products);
        // The list gets an exact 1080 x 1920 size and a layout pass so its adapter binds rows;
        // without it getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Yerba mate suave 1 kg", ((TextView) first.findViewById(R.id.text_view_name)).getText().toString());

        first.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), started.getComponent().getClassName());
        // The row passes the whole Product as the "product" extra, the same key
        // ProductActivityTest uses for a product object.
        assertEquals(101L, (long) ((Product) started.getSerializableExtra("product")).getId());
    }

    @Test
    public void searchWithinACategoryByIdOrByCategory() {
        // The category given by id also changes the title, which names the category after the
        // query.
        SearchActivity byId = open(search("EN").putExtra("id", 2L));
        assertEquals(Arrays.asList(103L, 106L), ids(byId));
        assertEquals("EN en Bebidas", byId.toolbarTitle.getText().toString());

        Category almacen = new Category();
        almacen.setId(1L);
        almacen.setName("Almacén");
        // An empty query with a Category extra lists every product of that category.
        assertEquals(Arrays.asList(101L, 102L, 107L), ids(open(search("").putExtra("category", almacen))));
    }

    @Test
    public void aSearchTypedOnACategoryScreenListsOnlyThatCategory() {
        CategoryActivity bebidas = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("id", 2L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = bebidas.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("de", true);
        assertEquals(Arrays.asList(103L, 106L), ids(open(shadowOf(bebidas).getNextStartedActivity())));
    }

    @Test
    public void aProductListingItsCategoryTwiceIsListedOnce() {
        Product yerba = ShopFixture.product(101);
        // Lists the same category twice on a product the search reads, so it could match the
        // category twice.
        List<Category> categories = new ArrayList<>(yerba.getCategories());
        categories.addAll(yerba.getCategories());
        yerba.setCategories(categories);
        // The product still appears once in the results.
        assertEquals(Arrays.asList(101L, 102L, 107L), ids(open(search("").putExtra("id", 1L))));
    }

    @Test
    public void noResultToastsAndCloses() {
        SearchActivity activity = open(search("zzz"));
        assertEquals("Por ahora no hay resultados para la busqueda realizada", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
