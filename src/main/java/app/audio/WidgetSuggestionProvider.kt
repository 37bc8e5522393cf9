package app.audio

import android.appwidget.AppWidgetManager
import android.content.Context

/** The widgets that can be added: the installed widget providers, by label; other places have no suggestions here. */
class WidgetSuggestionProvider(private val context: Context) : SuggestionProvider {
    /**
     * Types other than WIDGET_PREVIEW, and a missing AppWidgetManager, give an empty block.
     */
    override fun load(type: LocationType, excluded: Collection<ItemRef>?, after: ItemRef): SuggestionBlock {
        if (type != LocationType.WIDGET_PREVIEW) return SuggestionBlock(emptyList())
        val manager = AppWidgetManager.getInstance(context) ?: return SuggestionBlock(emptyList())
        // Ids are indexes in the installed-provider order, taken before the sort by lowercase
        // label, so an id is not a list position.
        val items = manager.installedProviders.mapIndexed { index, info ->
            BaseItem(ItemRef(index, WIDGET_KIND), info.loadLabel(context.packageManager))
        }.sortedBy { it.title.toString().lowercase() }
        val excludedIds = excluded.orEmpty().map { it.itemId }.toSet()
        // Starts just past [after]. An [after] not in the list gives indexOfFirst -1, so start is
        // 0 and the whole list comes back.
        val start = if (after.itemId == ItemRef.NO_ID.itemId) 0 else items.indexOfFirst { it.ref.itemId == after.itemId } + 1
        return SuggestionBlock(items.drop(start).filter { it.ref.itemId !in excludedIds })
    }

    companion object {
        /** The kind of ItemRef of a widget provider (its index among the installed providers). */
        const val WIDGET_KIND = 3
    }
}
