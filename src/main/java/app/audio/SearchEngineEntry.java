package app.audio;

import android.content.ComponentName;

import kotlin.jvm.functions.Function1;

/** A deep-search engine: its key, label, URL template (%s takes the query), app and icon factory. */
public final class SearchEngineEntry {
    public final String key;
    public final int labelRes;
    public final String urlTemplate;
    public final ComponentName component;
    public final Function1 iconFactory;

    public SearchEngineEntry(String key, int labelRes, String urlTemplate, ComponentName component,
            Function1 iconFactory) {
        this.key = key;
        this.labelRes = labelRes;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.iconFactory = iconFactory;
    }
}
