package app.audio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SesameFrontend
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The search results of the home screen for the text in the search bar: the launcher's apps and shortcuts whose
 * labels match (SearchSource), the deep search of the engine whose prefix the text starts with ("yt cats"), the
 * contacts whose names match (a tap opens the contact card), the connected Sesame app's shortcuts that match, then
 * the web suggestions of the engine chosen in the settings.
 */
class SearchPanel(
    private val activity: HomeActivity,
    private val queryInput: EditText,
    private val suggestions: WebSearchSuggestions,
) {
    /** What the panel searches in. */
    var mode: LocationType = LocationType.SEARCH

    /** The deep-search engines (ValueProviderFactory's list), sorted by key. */
    @Suppress("UNCHECKED_CAST")
    val deepSearchEngines: List<SearchEngineEntry> by lazy(ValueProviderFactory(15, SearchEngineHolder(SearchEngineFactory())) as () -> List<SearchEngineEntry>)

    /** The background work for the shown text (contact photos, suggestions), cancelled when the text changes. */
    private var queryJob: Job? = null

    /** Shows the results for the current text in [target] (state 1), or hides them (state 0). */
    fun setVisibilityState(target: SearchTarget?, state: Int) {
        // With no target there is nothing to show or hide.
        val results = target?.results ?: return
        // Photo and suggestion work for the previous text is cancelled first, so its late results
        // do not add rows to the new list.
        queryJob?.cancel()
        results.removeAllViews()
        val query = queryInput.text.toString()
        // Blank text hides the list even when state is 1.
        if (state == 0 || query.isBlank()) {
            results.visibility = View.GONE
            return
        }
        results.visibility = View.VISIBLE
        // A child of the activity scope's job, so it also ends with the activity, while cancelling
        // it leaves the scope running.
        val job = Job(activity.scope.coroutineContext[Job]).also { queryJob = it }
        // The launcher's own apps and shortcuts that match come first; a tap launches one as its home row does.
        for (item in KoinJavaComponent.get<SearchSource>(SearchSource::class.java).search(query)) {
            addRow(target, item.labelText, null) { activity.itemList?.launch(item, it) }
        }
        // At most one deep-search row, for the first engine whose key prefixes the text.
        val deepSearch = deepSearchFor(query)
        if (deepSearch != null) {
            val (entry, terms) = deepSearch
            addRow(target, activity.getString(R.string.deep_search_entry, activity.getString(entry.labelRes), terms),
                entry.iconFactory.invoke(activity) as android.graphics.drawable.Drawable?) {
                activity.startActivity(entry.intent(terms))
            }
        }
        // position is the contact's index in this list, and it is passed to its action.
        for ((position, contact) in findContacts(query).withIndex()) {
            val action = QuickContactAction(contact, position, null, activity, null, null,
                KoinJavaComponent.getOrNull<ContactSource>(ContactSource::class.java))
            val row = addRow(target, contact.name, null) { action.openQuickContact(ViewHolder(it), ContactViewState(query), it) }
            // Photos load under the query job, so a newer text cancels them.
            activity.scope.launch(job) {
                val photo = action.loadData(activity)
                if (photo is android.graphics.drawable.Drawable) {
                    // Sized to one line of text, so the photo matches the row height.
                    photo.setBounds(0, 0, row.lineHeight, row.lineHeight)
                    row.setCompoundDrawablesRelative(photo, null, null, null)
                }
            }
        }
        // While Sesame is connected, its shortcuts that match come back through its search; a tap opens one as the
        // home list does.
        val sesame = activity.sesame
        if (sesame != null && sesame.isSesameReady()) {
            SesameFrontend.getSuggestions(activity, query, LocationSearchCallback { result ->
                if (result is SearchResults) {
                    for (shortcut in result.shortcuts) {
                        // Shortcuts that Sesame cannot wrap are skipped.
                        val item = sesame.wrapShortcut(shortcut) ?: continue
                        addRow(target, shortcut.label, android.graphics.drawable.ColorDrawable(item.secondarySource)) {
                            activity.itemList?.launchSesame(item, it)
                        }
                    }
                } else if (result is LocationFailure) {
                    ErrorLogger.log(result.exception)
                }
            })
        }
        if (suggestions.hasSelectedEngine()) {
            activity.scope.launch(job) {
                // Only IllegalStateException stops here; other failures come back inside the
                // result, where getOrNull turns them into no rows.
                val result = try {
                    suggestions.getSuggestions(query)
                } catch (e: IllegalStateException) {
                    // The engine was disabled remotely: its suggestions are skipped.
                    return@launch
                }
                for (suggestion in result.getOrNull().orEmpty()) {
                    // A suggestion without an engine has no URL to open, so it is skipped.
                    val engine = suggestion.engine ?: continue
                    addRow(target, suggestion.text, activity.getDrawable(engine.iconRes)) {
                        // Opens the engine that gave the suggestion, with the encoded text in
                        // place of its %s.
                        activity.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(String.format(engine.url, Uri.encode(suggestion.text)))))
                    }
                }
            }
        }
    }

    /** The deep-search engine whose key and a space start [query], and the search terms after them. */
    fun deepSearchFor(query: String): Pair<SearchEngineEntry, String>? {
        // The key plus a space must prefix the text, case ignored: key "yt" matches "YT cats" but
        // not "ytcats".
        val entry = deepSearchEngines.firstOrNull { query.startsWith(it.key + " ", ignoreCase = true) } ?: return null
        // Skips the key and the space, then trims: "yt  cats " gives "cats".
        val terms = query.substring(entry.key.length + 1).trim()
        // A key followed only by spaces gives no deep search.
        return if (terms.isEmpty()) null else entry to terms
    }

    /** The contacts whose names match [query], by name, when the launcher may read the contacts. */
    fun findContacts(query: String): List<ContactItem> {
        // Without the permission, no query is made, so the provider is never asked.
        if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return emptyList()
        val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)
        // CONTENT_FILTER_URI lets the contacts provider do the name matching; the rows come back
        // sorted by display name, and a null cursor gives an empty list.
        return activity.contentResolver.query(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
            Uri.encode(query)), projection, null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // Columns follow the projection: 0 is the id, 1 the lookup key and 2 the name.
                    // The item key is "contact:" followed by the lookup key.
                    add(ContactItem("contact:" + cursor.getString(1), cursor.getLong(0), cursor.getString(1), cursor.getString(2)))
                }
            }
        }.orEmpty()
    }

    private fun addRow(target: SearchTarget, text: CharSequence, icon: android.graphics.drawable.Drawable?, onClick: (View) -> Unit): TextView {
        // Inflated against the results layout without attaching, so its layout params apply;
        // addView attaches it below.
        val row = LayoutInflater.from(activity).inflate(R.layout.search_result_item, target.results, false) as TextView
        row.text = text
        // A compound drawable needs bounds before it is set; a null icon clears the start
        // drawable.
        icon?.setBounds(0, 0, row.lineHeight, row.lineHeight)
        row.setCompoundDrawablesRelative(icon, null, null, null)
        row.setOnClickListener { onClick(it) }
        target.results.addView(row)
        return row
    }
}
