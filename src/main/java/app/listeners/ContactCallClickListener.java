/*
 * Opens the phone dialer with the shop's number when the contact screen's call button is tapped.
 * First it records a "contact_call" event on the shared BrowsingHistory tracker and flushes it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.shop.core.state.AppState;
import com.shop.core.state.BrowsingHistory;

import com.dorbelio.improveshops.activities.ContactActivity;

public class ContactCallClickListener implements View.OnClickListener {
    public final ContactActivity activity;

    public ContactCallClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrowsingHistory browsingHistory = BrowsingHistory.getInstance();
        browsingHistory.tracker.track("contact_call");
        browsingHistory.tracker.flush();
        // ACTION_DIAL only fills the number into the dialer and the user still places the call, so
        // no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppState.getInstance().shop.getPhone()));
        activity.startActivity(callIntent);
    }
}
