/*
 * A suggestion item for the widget preview location that either opens settings when selected or
 * loads suggestions off the main thread. While attached, it is registered as an observer of
 * iconSource, and it unregisters on detach. The attach, refresh and update callbacks all lead to
 * refresh, which launches loadItems in scope.
 */
package app.audio

import android.widget.Toast
import kotlinx.coroutines.Job
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetSuggestionsItem(
    host: SuggestionsHost,
    provider: SuggestionProvider,
    openSettingsOnClick: Boolean,
    imageLoader: ImageLoader,
    preferences: Preferences,
    itemStore: ItemStore,
    launcher: Launcher,
    titleSource: TitleSource,
    iconSource: IconSourceImpl,
    listener: Format,
    scopeProvider: ScopeProvider,
) : BaseSuggestionItem(launcher, LocationType.WIDGET_PREVIEW), Resettable {

    companion object {
    }

    var job: Job? = null

    val host: SuggestionsHost
    val provider: SuggestionProvider
    val openSettingsOnClick: Boolean
    val imageLoader: ImageLoader
    val preferences: Preferences
    val itemStore: ItemStore
    val titleSource: TitleSource
    val iconSource: IconSourceImpl
    val listener: Format
    val scopeProvider: ScopeProvider

    /**
     * Each constructor parameter is copied into the property of the same name; launcher goes only
     * to the base class.
     */
    init {
        this.host = host
        this.provider = provider
        this.openSettingsOnClick = openSettingsOnClick
        this.imageLoader = imageLoader
        this.preferences = preferences
        this.itemStore = itemStore
        this.titleSource = titleSource
        this.iconSource = iconSource
        this.listener = listener
        this.scopeProvider = scopeProvider
    }

    override val description: Description =
        Description(context.getText(R.string.app_options_select_widget), highlighted = false)

    val titleResId = R.string.app_options_select_widget

    var items: List<BaseItem> = emptyList()

    val suggestion = Suggestion(
        R.drawable.ic_ip_act_suggestion,
        context.getString(R.string.add_favorites_suggestions_title)
    )

    /**
     * When openSettingsOnClick is true, selecting opens SettingsActivity with a null argument and
     * reports the selection as handled; otherwise the base class decides.
     */
    override fun onSelect(): Boolean {
        if (openSettingsOnClick) {
            SettingsActivity.launch(context, null)
            return true
        }
        return super.onSelect()
    }

    override suspend fun loadSuggestions(): LoadedSuggestions {
        // loadSuggestionsBlock runs on Dispatchers.IO with null and ItemRef.NO_ID; its items and
        // ids make up the returned LoadedSuggestions.
        val loaded = withContext(Dispatchers.IO) {
            loadSuggestionsBlock(null, ItemRef.NO_ID)
        }
        // Once withContext returns, the code is back on the caller's dispatcher for the toast. An
        // empty result shows a short error toast but is still returned.
        if (loaded.items.isEmpty())
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        return LoadedSuggestions(loaded.items, loaded.ids())
    }

    override fun onDetach() {
        super.onDetach()
        // This removal pairs with the add in onAttach, so each attach and detach cycle registers
        // the item once.
        iconSource.observers.remove(this)
    }

    override fun onAttach() {
        super.onAttach()
        iconSource.observers.add(this)
        // Refreshing right after registering loads the items as soon as the item is attached.
        refresh()
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onUpdate(
        addedItems: Set<ItemRef>,
        removedItems: Set<ItemRef>,
        updatedItems: Set<ItemRef>
    ) {
        // The description is updated and items reloaded whatever changed; the three sets are not
        // inspected.
        updateDescription()
        refresh()
    }

    fun refresh() {
        // Each call launches a separate coroutine in scope and does not wait for earlier loads.
        scope.launch { loadItems() }
    }
}
