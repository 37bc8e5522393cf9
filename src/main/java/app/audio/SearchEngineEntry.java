package app.audio;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** A deep-search engine: its key, label, URL template (%s takes the query), app and icon factory. */
public final class SearchEngineEntry {
    public final String key;
    public final int labelRes;
    public final String urlTemplate;
    public final ComponentName component;
    /**
     * SearchPanel calls this with the activity and casts the result to a nullable Drawable.
     */
    public final Function1 iconFactory;

    public SearchEngineEntry(String key, int labelRes, String urlTemplate, ComponentName component,
            Function1 iconFactory) {
        this.key = key;
        this.labelRes = labelRes;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.iconFactory = iconFactory;
    }

    /** The intent that opens this engine's search for the terms: its URL, with the terms in place of %s. */
    public Intent intent(String terms) {
        // The terms are URL-encoded before they replace %s, so a space or & cannot break the
        // query: "a b" becomes a%20b.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(urlTemplate, Uri.encode(terms))));
    }
}
