package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.audio.LocationFailure;
import app.audio.LocationSearchCallback;
import app.audio.ProBilling;
import app.audio.ReadOnlyProvider;
import dralalio.launcher.R;
import dralalio.launcher.weather.location.NoLocationException;
import java.util.ArrayList;
import java.util.List;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Sesame app: once it connects, its shortcuts join the home list and its search; a failed search reaches the handler as such. */
@RunWith(RobolectricTestRunner.class)
public class SesameTest {
    /** The Sesame app's shortcuts provider with two shortcuts; it keeps those whose labels contain the text. */
    public static class FakeSesame extends ReadOnlyProvider {
        /**
         * With % stripped from the first arg, "%Garage%" becomes "Garage", which the
         * case-sensitive contains finds only in s1.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row has three values, so the caller's projection must name three columns in the
            // order of the rows below; MatrixCursor.addRow throws on another count.
            MatrixCursor cursor = new MatrixCursor(projection);
            String text = args[0].replace("%", "");
            for (Object[] row : new Object[][]{{"s1", "Garage door", "intent:#Intent;action=garage.OPEN;end"},
                    {"s2", "Kitchen lights", "intent:#Intent;action=lights.ON;end"}}) {
                if (((String) row[1]).contains(text)) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
    }

    /**
     * The flag is static, so without this reset a later test in the same run could see Pro as
     * bought.
     */
    @After
    public void unpaid() {
        ProBilling.setProPurchasedForTest(false);
    }

    @Test
    public void connectedSesamesShortcutsJoinTheHomeList() {
        ProBilling.setProPurchasedForTest(true);
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", true).commit();
        PackageInfo sesame = new PackageInfo();
        sesame.packageName = SesameFrontend.SESAME_PACKAGE;
        // Both the package and the provider must exist before setup(), because connected is read
        // right after it with no idling.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sesame);
        Robolectric.buildContentProvider(FakeSesame.class).create(SesameFrontend.AUTHORITY);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getSesame().connected);
        List<String> labels = new ArrayList<>();
        for (HomeEntry entry : activity.getItemList().getEntries()) {
            labels.add(entry.label);
        }
        assertTrue(labels.toString(), labels.contains("Garage door") && labels.contains("Kitchen lights"));

        // Its search results show in the search bar's results, and a tap opens the shortcut through the bridge.
        ((EditText) activity.requireViewById(R.id.search_bar)).append("Garage");
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout results = activity.requireViewById(R.id.search_results);
        // Only "Garage door" of the two shortcuts contains "Garage".
        assertEquals(1, results.getChildCount());
        assertEquals("Garage door", ((TextView) results.getChildAt(0)).getText().toString());
        results.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The action comes from the row's intent URI, so "intent:#Intent;action=garage.OPEN;end"
        // gives garage.OPEN; EXTRA_AUTH carries the launcher's own package name.
        assertEquals("garage.OPEN", opened.getAction());
        assertEquals(activity.getPackageName(), opened.getStringExtra(SesameFrontend.EXTRA_AUTH));
    }

    @Test
    public void aFailedSearchReachesTheHandlerAsALocationFailure() {
        List<Object> handled = new ArrayList<>();
        IllegalStateException error = new IllegalStateException("Sesame is not reachable");
        new LocationSearchCallback(handled::add).onError(error);
        // The error is wrapped, not passed on: the NoLocationException has no message of its own
        // and keeps the original as its cause.
        Exception failure = ((LocationFailure) handled.get(0)).exception;
        assertEquals(NoLocationException.class, failure.getClass());
        assertNull(failure.getMessage());
        assertSame(error, failure.getCause());
    }
}
