package app.audio;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import common.Analytics;
import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.java.KoinJavaComponent;

/** The home screen's menu: what its entries act on, and the dialog it has open. */
public final class HomePage {
    public final Activity activity;
    public final Object controller;
    public final Object tracker;
    public final Object promotionHandler;
    public AppCompatDialog openDialog;

    public HomePage(Activity activity) {
        this.activity = activity;
        // A new main-thread scope for each page; the controller's tasks run on it.
        this.controller = new HomeController(activity, CoroutineScopeKt.MainScope());
        // Looked up in Koin when the page is built, so Analytics must be registered before then.
        this.tracker = KoinJavaComponent.get(Analytics.class);
        this.promotionHandler = new PromotionHandler(activity);
    }

    /** Closes the menu dialog that the tapped view belongs to, if one is open. */
    public void dismiss(View view, int mode) {
        // Does nothing when no dialog is open; clearing the field keeps a second call from
        // dismissing it again.
        if (openDialog != null) {
            openDialog.dismiss();
            openDialog = null;
        }
    }
}
