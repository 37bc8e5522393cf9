package app.audio;

import android.content.ComponentName;

import kotlin.jvm.functions.Function1;

/** Builds deep-search engine entries. */
public final class SearchEngineFactory {
    public SearchEngineEntry create(String key, int labelRes, String urlTemplate, ComponentName component,
            Function1 iconFactory) {
        // A plain constructor call; every create returns a new entry.
        return new SearchEngineEntry(key, labelRes, urlTemplate, component, iconFactory);
    }
}
