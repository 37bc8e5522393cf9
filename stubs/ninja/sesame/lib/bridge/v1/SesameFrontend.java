/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1, which talks to the outside Sesame app and which
 * no package registry here serves): only the members the app calls. Sesame counts as installed when its package is;
 * its shortcuts are read from the Sesame app's content provider (AUTHORITY, table "shortcuts", filtered by the query).
 */
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SesameFrontend {
    /** The Sesame app's package. */
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";
    /** The Sesame app's provider of its shortcuts (columns id, label, intent). */
    public static final String AUTHORITY = "ninja.sesame.app.edge.bridge";
    /** The extra that marks an intent as allowed by Sesame. */
    public static final String EXTRA_AUTH = "ninja.sesame.extra.AUTH";

    /** The connected callbacks by the context they connected from. */
    private static final WeakHashMap<Context, SesameInitOnComplete> CONNECTED = new WeakHashMap<>();

    private SesameFrontend() {
    }

    /** Whether the integration with Sesame is on: while the Sesame app is installed. */
    public static boolean getIntegrationState(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SESAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Connects to Sesame: tells the callback it connected, at once, when Sesame is installed. */
    public static void init(Context context, SesameInitOnComplete callback) {
        if (!getIntegrationState(context)) {
            return;
        }
        CONNECTED.put(context, callback);
        callback.onConnect();
    }

    /** Ends the connection made from the context; its callback is told. */
    public static void disconnect(Context context) {
        SesameInitOnComplete callback = CONNECTED.remove(context);
        if (callback != null) {
            callback.onDisconnect();
        }
    }

    /** Marks the intent as allowed by Sesame, with the launching package. */
    public static void addPackageAuth(Context context, Intent intent) {
        intent.putExtra(EXTRA_AUTH, context.getPackageName());
    }

    /** Sesame's shortcuts whose labels contain the query (all for an empty one), or the error of the search. */
    public static void getSuggestions(Context context, String query, SuggestOnComplete callback) {
        ArrayList<SesameShortcut> shortcuts = new ArrayList<>();
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("shortcuts").build();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"id", "label", "intent"},
                "label LIKE ?", new String[]{"%" + query + "%"}, "label")) {
            if (cursor == null) {
                throw new IllegalStateException("Sesame is not reachable");
            }
            while (cursor.moveToNext()) {
                shortcuts.add(new SesameShortcut(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onComplete(new SearchResults(shortcuts));
    }
}
