package app.audio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.koin.java.KoinJavaComponent

/** What a suggestion item says of itself in its list: its text, highlighted or not. */
class Description(@JvmField val text: CharSequence, @JvmField val highlighted: Boolean)

/** A suggested entry: its reference and its title. */
open class BaseItem(@JvmField val ref: ItemRef, @JvmField val title: CharSequence)

/** A suggestion's look in a list: its icon and title. */
class Suggestion(@JvmField val iconRes: Int, @JvmField val title: String)

/** The entries of a suggestion list as they were read. */
class SuggestionBlock(@JvmField val items: List<BaseItem>) {
    /**
     * One reference per item, in the same order as items.
     */
    fun ids(): List<ItemRef> = items.map { it.ref }
}

/** The entries a suggestion item shows, and their references. */
class LoadedSuggestions(@JvmField val items: List<BaseItem>, @JvmField val ids: List<ItemRef>)

/** Reads the suggested entries of a place: those not excluded, after the given one (ItemRef.NO_ID: from the start). */
interface SuggestionProvider {
    /**
     * Pass ItemRef.NO_ID as after to read from the start; excluded may be null.
     */
    fun load(type: LocationType, excluded: Collection<ItemRef>?, after: ItemRef): SuggestionBlock
}

/** Told when icons change (onRefresh) or items are added, removed or updated (onUpdate). */
interface IconObserver {
    fun onRefresh()

    fun onUpdate(addedItems: Set<ItemRef>, removedItems: Set<ItemRef>, updatedItems: Set<ItemRef>)
}

/** The source of the launcher's icons and items, which tells its observers when they change. */
class IconSourceImpl {
    /**
     * Copy-on-write, so an observer may unregister while being notified. One added mid-round is
     * first told on the next round.
     */
    @JvmField val observers: MutableList<IconObserver> = java.util.concurrent.CopyOnWriteArrayList()

    fun notifyIconsChanged() = observers.forEach { it.onRefresh() }

    fun notifyItemsChanged(added: Set<ItemRef>, removed: Set<ItemRef>, updated: Set<ItemRef>) =
        observers.forEach { it.onUpdate(added, removed, updated) }
}

/**
 * An entry of a suggestion list at a place: it loads its suggestions while attached, in its own scope, and tells its
 * listeners what it loaded; the registry's SuggestionProvider reads them.
 */
abstract class BaseSuggestionItem(@JvmField val launcher: Launcher, @JvmField val locationType: LocationType) :
    IconObserver, Resettable {
    /**
     * Resolved from Koin when the item is built, so Koin must already be started.
     */
    val context: Context = KoinJavaComponent.get(Context::class.java)

    /** Runs the item's loads; they stop when it is detached. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    abstract val description: Description

    /** The description the list shows now. */
    var shownDescription: Description? = null
        private set

    /** The suggestions loaded last; null until the first load. */
    var loaded: LoadedSuggestions? = null
        private set

    /**
     * Copy-on-write, so listeners may be added or removed while the list is being told.
     */
    @JvmField val listeners: MutableList<(BaseSuggestionItem) -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    var attached = false
        private set

    abstract suspend fun loadSuggestions(): LoadedSuggestions

    /** Whether the item handled its selection itself; the base leaves it to the list. */
    open fun onSelect(): Boolean = false

    open fun onAttach() {
        // Set before updateDescription, so listeners told of it already see the item attached.
        attached = true
        updateDescription()
    }

    open fun onDetach() {
        attached = false
        // Cancels only the running loads; the scope stays usable for the next attach, and its
        // SupervisorJob keeps one failed load from cancelling the others.
        scope.coroutineContext.cancelChildren()
    }

    override fun onRefresh() {}

    override fun onUpdate(addedItems: Set<ItemRef>, removedItems: Set<ItemRef>, updatedItems: Set<ItemRef>) {}

    /** Forgets what was loaded. */
    override fun reset() {
        // Listeners are not told here; they see the change at the next load.
        loaded = null
    }

    fun updateDescription() {
        // Reads the abstract description once and keeps it, so the list shows one stable value
        // until the next update.
        shownDescription = description
        listeners.forEach { it(this) }
    }

    /** Loads the suggestions and tells the listeners. */
    suspend fun loadItems() {
        // Set before the listeners run, so each of them reads the new suggestions from loaded.
        loaded = loadSuggestions()
        listeners.forEach { it(this) }
    }

    /** Reads the suggestions of this item's place (blocking). */
    fun loadSuggestionsBlock(excluded: Collection<ItemRef>?, after: ItemRef): SuggestionBlock =
        KoinJavaComponent.get<SuggestionProvider>(SuggestionProvider::class.java).load(locationType, excluded, after)
}
