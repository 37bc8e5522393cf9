package dralalio.launcher.purchase.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.OfferCallbacks;
import app.audio.OfferController;
import app.audio.OfferViewContext;
import app.audio.PriceFormatter;
import app.audio.RetryOwner;
import dralalio.launcher.R;
import org.koin.java.KoinJavaComponent;

/** The Pro page: the Pro offer card with billing's prices while Pro is not bought. */
public class PurchaseProActivity extends AppCompatActivity implements PriceFormatter {
    /** Where the page was opened from (a number the promotion passes). */
    public static final String EXTRA_SOURCE = "source";

    public FrameLayout contentFrame;
    public OfferController offerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        contentFrame = findViewById(R.id.purchase_container);
        View card = findViewById(R.id.offer_card);
        offerController = new OfferController(new OfferViewContext(this, card, this),
                KoinJavaComponent.get(OfferCallbacks.class), KoinJavaComponent.get(RetryOwner.class));
        offerController.loadOffer();
    }
}
