package app.audio;

import android.app.Activity;
import android.content.Intent;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** Opens the Pro promotion (the Pro page) from a screen. */
public final class PromotionHandler {
    public final Activity activity;

    public PromotionHandler(Activity activity) {
        this.activity = activity;
    }

    /** Opens the Pro page; [animate] false opens it without a transition, [source] says where it was opened from. */
    public void open(boolean animate, long source) {
        // The source is put as a long, so it must be read back as a long.
        activity.startActivity(new Intent(activity, PurchaseProActivity.class).putExtra(PurchaseProActivity.EXTRA_SOURCE, source));
        if (!animate) {
            // Must come right after startActivity to turn off that transition.
            activity.overridePendingTransition(0, 0);
        }
    }
}
