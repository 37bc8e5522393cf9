package app.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dralalio.launcher.R;

/** The callbacks of the Pro offer card, one shared instance in the registry. */
public final class OfferCallbacks {
    /** Starts buying the product of the price; when billing cannot start it, says so. */
    public void purchase(Context context, CursorPosition price) {
        // price.current.product must be non-null; a null anywhere throws before billing is asked.
        if (!ProBilling.launchPurchase(price.current.product.productId)) {
            Toast.makeText(context, R.string.pro_purchase_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /** Opens the store page of Google Play services, which billing needs. */
    public void learnMore(Context context) {
        // NEW_TASK lets a non-activity context start the store page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
