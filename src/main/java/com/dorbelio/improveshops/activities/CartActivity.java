/*
 * Builds the cart screen once, in onCreate, from AppState. It applies the saved theme, lists each
 * cart line as a plain TextView, recomputes and prints the order total, and shows one button per
 * offered shipping kind. No other lifecycle method rebuilds it, so the screen shows the cart as it
 * was when opened.
 */
package com.dorbelio.improveshops.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.ShippingConfiguration;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import java.text.DecimalFormat;

/**
 * The cart screen the menu, the product screen and the cart reminder open: one line per cart line
 * (quantity, product, variant), the order total AppHelper.updateOrderAmounts() computes, and a
 * button for each shipping kind the shop offers, opening its shipping screen.
 */
public class CartActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String colorHex = sharedPreferences.getString("color", "004bff");
        // The theme is set before setContentView so the inflated views use it. The style is looked
        // up by name: "T_" plus the hex saved under "color" in the "ThemeColors" preferences, or
        // "004bff" when none is saved.
        setTheme(getResources().getIdentifier("T_" + colorHex, "style", getPackageName()));

        setContentView(R.layout.activity_cart);
        super.onCreate(savedInstanceState);
        super.setupToolbar();
        enableBackNavigation();

        toolbarTitle.setText("Carrito");

        LinearLayout linesLayout = findViewById(R.id.layout_cart_lines);
        for (CartItem cartItem : AppState.getInstance().cart.getCartItems()) {
            TextView lineText = new TextView(this);
            // Each line reads quantity, "x", product name, a dash and variant name. For example, 2
            // of "Tea" in variant "Large" shows "2 x Tea - Large".
            lineText.setText(cartItem.getQuantity() + " x " + cartItem.getProduct().getName()
                    + " - " + cartItem.getProductVariant().getName());
            linesLayout.addView(lineText);
        }

        // updateOrderAmounts runs first, so getTotal_amount is read only after it has been
        // recomputed.
        AppHelper.updateOrderAmounts();
        DecimalFormat format = new DecimalFormat(getString(AppHelper.getMoneyPatternRes(AppState.getInstance().shop.getEcommerce().getStore_country())));
        TextView totalText = findViewById(R.id.text_view_total);
        totalText.setText("Total: $" + format.format(AppState.getInstance().order.getTotal_amount()));

        ShippingConfiguration configuration = AppState.getInstance().shop.getShipping_configuration();
        // The four shipping kinds map to fixed button ids. A kind that is not offered keeps its
        // button hidden, though a listener is still attached.
        showShippingButton(R.id.button_pickup, configuration.getPickup(), OrderShippingPickupActivity.class);
        showShippingButton(R.id.button_delivery, configuration.getDelivery(), OrderShippingDeliveryActivity.class);
        showShippingButton(R.id.button_custom_delivery, configuration.getCustom_delivery(), OrderShippingCustomDeliveryActivity.class);
        showShippingButton(R.id.button_oca, configuration.getOca(), OrderShippingOcaActivity.class);
    }

    /**
     * Shows the button only when the shop offers that kind; a tap opens its shipping screen.
     */
    public void showShippingButton(int buttonId, boolean offered, final Class<?> shippingScreen) {
        Button button = findViewById(buttonId);
        button.setVisibility(offered ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CartActivity.this, shippingScreen));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back key. The call then still reaches the superclass, which
            // opens the cart for the cart action and otherwise does the default handling.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
