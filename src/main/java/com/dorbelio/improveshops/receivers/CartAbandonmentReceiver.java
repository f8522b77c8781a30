/*
 * Reads the cart saved as JSON in the default shared preferences when its broadcast arrives, and
 * stops at once if the cart has no lines. Otherwise it makes sure the notification channel exists,
 * wraps an intent for CartActivity in a PendingIntent and posts one notification. Posting always
 * uses id 0, so a later firing replaces the earlier notification instead of adding another.
 */
package com.dorbelio.improveshops.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.dorbelio.improveshops.activities.CartActivity;
import com.dorbelio.improveshops.models.Cart;
import com.google.gson.Gson;
import com.improveshops.Delifast.R;

/**
 * Fires 24 hours after a first product was added to the cart (ProductActivity sets the alarm):
 * when the saved cart still has lines, a notification invites the user back to it.
 */
public class CartAbandonmentReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "cart";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cart is saved as JSON under "cart"; with nothing saved Gson returns null.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("cart", "");
        Cart cart = new Gson().fromJson(json, Cart.class);
        // All three checks are needed: no saved cart, a null list and an empty list each mean
        // there is nothing to remind about.
        if (cart == null || cart.getCartItems() == null || cart.getCartItems().isEmpty()) {
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API level 26; on older versions the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Carrito", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        Intent cartIntent = new Intent(context, CartActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, cartIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_shipping_delivery_w)
                .setContentTitle("Tenés productos en tu carrito")
                .setContentText("Tu compra te está esperando, finalizala cuando quieras.")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(0, builder.build());
    }
}
