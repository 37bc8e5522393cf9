package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home list's entrance animation and the gestures on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBehaviourTest {
    @Test
    public void theHomeListEntersWithItsRubberBand() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View list = activity.requireViewById(R.id.home_items);
        RubberBandLayout band = activity.requireViewById(R.id.home_items_band);

        // The list, hidden until its entrance starts, shows; once the entrance is over the band and the list are in
        // place and the controller has been told.
        assertEquals(1f, list.getAlpha(), 0f);
        // Both the band and the list are checked within a small tolerance, because animated values
        // may stop just short of 0.
        assertEquals(0f, band.getOverscroll(), 0.01f);
        assertEquals(0f, list.getTranslationY(), 0.01f);
        assertTrue(activity.getEntrance().getFinished());
    }

    /**
     * Each event uses its own time as its down time. The event is recycled once it has been
     * dispatched.
     */
    private static void touch(View view, int action, long time, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 100f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aDoubleTapTakesTheListToItsTopAndAFlingUpOpensTheSearch() throws Exception {
        SupportSQLiteDatabase db = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
        // Forty rows make the list longer than the screen, so it can be scrolled away from its
        // top.
        for (int i = 0; i < 40; i++) {
            db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                    + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id,"
                    + " app_id, usage, rank) VALUES ('com.example.chat', 0, ?, '', '', ?, ?, 0, 0, 0, 0, 4, 0, 0, 0, 0)",
                    new Object[] {"s" + i, "Item " + (100 + i), "item " + (100 + i)});
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.requireViewById(R.id.home_root);
        RecyclerView list = activity.requireViewById(R.id.home_items);
        // Scrolled deep enough that the first visible row is not 0; otherwise the double tap would
        // prove nothing.
        list.scrollToPosition(35);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        // Two taps of 50 ms each with a 100 ms gap between them, well inside the platform's
        // double-tap timeout.
        long now = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, now, 300f);
        touch(root, MotionEvent.ACTION_UP, now + 50, 300f);
        touch(root, MotionEvent.ACTION_DOWN, now + 150, 300f);
        touch(root, MotionEvent.ACTION_UP, now + 200, 300f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());

        View search = activity.requireViewById(R.id.search_bar);
        assertTrue(!search.hasFocus());
        // Started a second later, so the fling is not taken as part of the double tap.
        now = SystemClock.uptimeMillis() + 1000;
        // A swipe upward of 300 px in 30 ms, about 10000 px/s.
        touch(root, MotionEvent.ACTION_DOWN, now, 600f);
        touch(root, MotionEvent.ACTION_MOVE, now + 10, 500f);
        touch(root, MotionEvent.ACTION_MOVE, now + 20, 400f);
        touch(root, MotionEvent.ACTION_UP, now + 30, 300f);
        assertTrue(search.hasFocus());
    }

    @Test
    public void theMostUsedSectionShowsOnceAnItemWasLaunchedAndHidesAgain() throws Exception {
        SupportSQLiteDatabase db = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id,"
                + " app_id, usage, rank) VALUES ('com.example.chat', 0, 'docs', '', '', 'Docs', 'docs', 0, 0, 0, 0, 4, 0,"
                + " 0, 0, 0)");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        android.view.ViewGroup sections = controller.get().requireViewById(R.id.home_sections);
        View explanation = controller.get().requireViewById(R.id.home_section_explanation);
        // With no usage there is one section and no explanation.
        assertEquals(1, sections.getChildCount());
        assertEquals(View.GONE, explanation.getVisibility());

        // Usage changes in the table are seen after a pause and resume, as the home screen reloads
        // on resume.
        db.execSQL("UPDATE Shortcut SET usage = 2");
        controller.pause().resume();
        assertEquals(2, sections.getChildCount());
        assertEquals(View.VISIBLE, explanation.getVisibility());
        android.widget.TextView mostUsed = (android.widget.TextView) sections.getChildAt(1);
        // The section's text is filled in asynchronously; this waits up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && mostUsed.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Most used: Docs", mostUsed.getText().toString());

        db.execSQL("UPDATE Shortcut SET usage = 0");
        controller.pause().resume();
        assertEquals(1, sections.getChildCount());
        assertEquals(View.GONE, explanation.getVisibility());
    }
}
