package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The apps chosen for the notification summary (package name to label), kept in the preferences. */
public final class SelectedApps implements Iterable<Map.Entry<String, CharSequence>> {
    public static final String KEY = "dralalio.launcher.key.BATCHED_APPS";

    public final Context context;
    public final SharedPreferences prefs;
    public final LinkedHashMap<String, CharSequence> entries = new LinkedHashMap<>();

    public SelectedApps(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        // A new empty set is the default, so a missing key reads as no apps; the initial order
        // follows the HashSet, not the order apps were chosen in.
        for (String packageName : prefs.getStringSet(KEY, new HashSet<>())) {
            entries.put(packageName, label(packageName));
        }
    }

    /** Adds or removes the app, and saves the choice. */
    public void set(String packageName, boolean selected) {
        if (selected) {
            // Re-selecting an app refreshes its label and keeps its place in the LinkedHashMap
            // order.
            entries.put(packageName, label(packageName));
        } else {
            entries.remove(packageName);
        }
        // A fresh copy on each save, so the stored set is never the live keySet view.
        Set<String> names = new HashSet<>(entries.keySet());
        // apply writes in the background and reports no failure.
        prefs.edit().putStringSet(KEY, names).apply();
    }

    private CharSequence label(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package keeps its package name as its label, so it stays listed.
            return packageName;
        }
    }

    @Override
    public Iterator<Map.Entry<String, CharSequence>> iterator() {
        return entries.entrySet().iterator();
    }
}
