/*
 * Search engine entry whose constructor hands SearchEngine an id of 6, a display name, search and
 * autosuggest URL templates with %s for the query, and string, icon and colour resources.
 */
package app.audio;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;

public final class KagiSearchEngine extends SearchEngine {
    public static final KagiCompanion Companion = new KagiCompanion();
    public final SuggestionSource suggestionSource;

    public KagiSearchEngine(SuggestionSource suggestionSource) {
        super(6, "Kagi", "https://kagi.com/search?q=%s", "https://kagi.com/api/autosuggest?q=%s", R.string.pref_kagi, R.drawable.ic_ip_app_com_kagi_search, R.color.kagi);
        this.suggestionSource = suggestionSource;
    }


    @Override
    public final Object suggest(String query, Continuation continuation) {
        // The inherited search helper is given the stored suggestion source and the same id 6.
        return search(this, this.suggestionSource, query, continuation, 6);
    }
}
