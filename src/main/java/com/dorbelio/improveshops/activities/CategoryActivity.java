/*
 * onCreate scans AppState's categories for the first id equal to the "id" extra and keeps it in
 * the category field, which searchIntent reads later. With no match, the field stays null and the
 * title is left unset.
 */
package com.dorbelio.improveshops.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorbelio.improveshops.models.Category;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

/**
 * The screen of one category (extra "id"): the toolbar with the category's name; its search looks
 * within the category. Its product list is not part of this code.
 */
public class CategoryActivity extends BaseActivity {
    public Category category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String colorHex = sharedPreferences.getString("color", "004bff");
        setTheme(getResources().getIdentifier("T_" + colorHex, "style", getPackageName()));

        setContentView(R.layout.activity_base);
        super.onCreate(savedInstanceState);
        super.setupToolbar();
        enableBackNavigation();

        // A missing "id" reads as 0, which matches no category and leaves the title empty.
        Long categoryId = getIntent().getLongExtra("id", 0L);
        for (Category candidate : AppState.getInstance().categories) {
            // categoryId is a boxed Long, so equals compares values. If ids repeat, the first
            // match wins.
            if (categoryId.equals(candidate.getId())) {
                category = candidate;
                break;
            }
        }
        if (category != null) {
            toolbarTitle.setText(category.getName());
        }
    }

    /**
     * The search passes the category along with the query, as extra "category".
     */
    @Override
    public Intent searchIntent(String query) {
        Intent intent = super.searchIntent(query);
        // When no category matched, null is stored, so the search screen still receives the
        // "category" key but with a null value.
        intent.putExtra("category", category);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back and returns to the screen that opened this one.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
