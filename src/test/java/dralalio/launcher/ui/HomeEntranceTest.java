package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEntranceTest {
    @Test
    public void theHomeListEntersWithItsRubberBand() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View list = activity.requireViewById(R.id.home_items);
        RubberBandLayout band = activity.requireViewById(R.id.home_items_band);

        // The list, hidden until its entrance starts, shows; once the entrance is over the band and the list are in
        // place and the controller has been told.
        assertEquals(1f, list.getAlpha(), 0f);
        assertEquals(0f, band.getOverscroll(), 0.01f);
        assertEquals(0f, list.getTranslationY(), 0.01f);
        assertTrue(activity.getEntrance().getFinished());
    }
}
