/*
 * Screens extend this class and call setupToolbar after setContentView, then enableBackNavigation
 * or setupDrawer as needed. Views are looked up by fixed ids, so the layout must contain the
 * toolbar, its title view and, for the drawer, the drawer and navigation views. The menu methods
 * give every screen the same search and cart actions, and subclasses change where search leads by
 * overriding searchIntent.
 */
package com.dorbelio.improveshops.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.improveshops.Delifast.R;

/**
 * Base of the app's screens: binds the layout's toolbar and its title view, offers back
 * navigation and the side drawer, and serves the home menu (search and cart).
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null until setupToolbar has run. Subclasses set the screen title through it.
     */
    public TextView toolbarTitle;

    /**
     * Makes the layout's Toolbar the action bar, with its own title hidden: the screens write
     * their title into toolbarTitle.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar only after setSupportActionBar, so this line must
        // follow it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_title);
    }

    public void enableBackNavigation() {
        // This only shows the up arrow. Its tap arrives as android.R.id.home, and each screen
        // handles it in its own onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Wires the layout's drawer to the toolbar. Its entries open the home, contact and "about us"
     * screens.
     */
    public void setupDrawer() {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        // Registering the toggle as a drawer listener keeps the icon in step afterwards.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.nav_main) {
                    startActivity(new Intent(BaseActivity.this, MainActivity.class));
                } else if (id == R.id.nav_contact) {
                    startActivity(new Intent(BaseActivity.this, ContactActivity.class));
                } else if (id == R.id.nav_us) {
                    startActivity(new Intent(BaseActivity.this, UsActivity.class));
                }
                // The drawer closes and true is returned for every item, including ids this method
                // does not match, so the tapped item is always shown as selected.
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    /**
     * The screen the search action opens: SearchActivity with the query as extra "query".
     */
    public Intent searchIntent(String query) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("query", query);
        return intent;
    }

    /**
     * The search action takes a query and opens searchIntent(query).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A subclass's searchIntent is used here, so CategoryActivity's override adds its
                // category. Returning true marks the submit as handled.
                startActivity(searchIntent(query));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so
                // searching starts only on submit.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cart) {
            startActivity(new Intent(this, CartActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
