package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.audio.ReadOnlyProvider;
import dralalio.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contacts found by the home screen's search: a tap on one opens the system contact card. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {
    /** A contacts provider with two people; its filter finds those whose names contain the text. */
    public static class FakeContacts extends ReadOnlyProvider {
        /**
         * Each row holds the id, the lookup key and the name, in that order. MatrixCursor.addRow
         * needs one value per column, so the search's projection must list exactly three columns
         * in this order.
         */
        private static final Object[][] PEOPLE = {{7L, "ann-key", "Ann Example"}, {8L, "bob-key", "Bob Sample"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only filter URIs of three segments, such as contacts/filter/ann, are answered. Any
            // other query gets an empty cursor.
            if (uri.getPathSegments().size() == 3 && "filter".equals(uri.getPathSegments().get(1))) {
                for (Object[] person : PEOPLE) {
                    // A case-insensitive substring match on the name; "ann" finds only Ann
                    // Example.
                    if (((String) person[2]).toLowerCase().contains(uri.getLastPathSegment().toLowerCase())) {
                        cursor.addRow(person);
                    }
                }
            }
            return cursor;
        }
    }

    @Test
    public void contactResultOpensTheContactCard() {
        // Registered under the contacts authority so the home search's queries reach this
        // provider.
        Robolectric.buildContentProvider(FakeContacts.class).create(ContactsContract.AUTHORITY);
        // Granted so the search may read contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.requireViewById(R.id.search_bar)).append("ann");
        // Lets the search results post before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout results = activity.requireViewById(R.id.search_results);
        assertEquals(1, results.getChildCount());
        assertEquals("Ann Example", ((TextView) results.getChildAt(0)).getText().toString());

        results.getChildAt(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsContract.QuickContact.ACTION_QUICK_CONTACT, card.getAction());
        // The card's URI is built from Ann's row: id 7 and key "ann-key".
        assertEquals(ContactsContract.Contacts.getLookupUri(7L, "ann-key"), card.getData());
    }
}
