@file:JvmName("PreviewLambdas")

package app.audio

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeSettings
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

// The work a theme preview page (ThemePreviewHolder) runs while it shows a theme.

/** Places the page's content below the top padding a home screen of the page's size has. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PreviewMapLambda(holder: ThemePreviewHolder, item: ThemeItem, unused: Any?, kind: Int): suspend (ViewportSize) -> Unit =
    { size -> ThemePreviewHolder.applyTopInset(holder, size, 1f) }

/** The page sizes, each passed through [block]. */
@Suppress("FunctionName")
fun PreviewStateMapper(sizes: Flow<ViewportSize>, block: suspend (ViewportSize) -> Unit): Flow<Unit> = sizes.map(block)

/** Follows [flow] for as long as the page shows its theme. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PreviewStateCollector(flow: Flow<Unit>, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { flow.collect() }

/**
 * Draws the page of [item]: the theme's background, its clock at the adapter's time in the theme's text
 * mode, its title, and the Pro badge while the theme is locked.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PreviewRenderLambda(holder: ThemePreviewHolder, item: ThemeItem, adapter: ThemePreviewAdapter, unused: Any?):
        suspend CoroutineScope.() -> Unit = {
    holder.loadingController.start()
    try {
        // The seed colour fills whatever part of the view the background image leaves uncovered.
        holder.backgroundImage.setImageDrawable(item.letterboxBackground)
        holder.backgroundImage.setBackgroundColor(item.seedColor)
        // The clock view is made once per page and kept in previewItem, and later runs reuse it.
        // Index 0 puts it first in the list.
        val clock = holder.previewItem ?: adapter.inflater.obtain(holder.previewList).also {
            holder.previewList.addView(it.view, 0)
            holder.previewItem = it
        }
        // A 24-hour clock with zero-padded hours, as in 09:05.
        clock.view.text = adapter.currentTime().format(DateTimeFormatter.ofPattern("HH:mm"))
        holder.itemView.findViewById<TextView>(R.id.theme_title).text = item.title.get(holder.context)
        val locked = !item.enabled
        // The badge icon and its background are shown or hidden together, and only while the theme
        // is locked.
        holder.proBadgeIcon.visibility = if (locked) View.VISIBLE else View.GONE
        holder.proBadgeBackground.visibility = if (locked) View.VISIBLE else View.GONE
        if (locked) {
            ThemePreviewHolder.loadProBadge(holder,
                    shapedIcon(holder.context, null, item.preview.shape, item.colors.background, 96))
        }
    } catch (e: Exception) {
        holder.error = e
        holder.errorTitle.text = e.message
        holder.errorTitle.visibility = View.VISIBLE
    } finally {
        // Runs on success and on failure, so the loading animation never stays up.
        holder.loadingController.cancel()
    }
}

/** The icon of [tile] as the theme of [item] draws it: in the theme's icon shape, on its colour. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TileIconLambda(item: ThemeItem, holder: ThemePreviewHolder, tile: HomeTile, adapter: ThemePreviewAdapter,
        unused: Any?): suspend () -> Drawable? = {
    val settings: ThemeSettings = item.settings
    val size = (settings.iconSizePercent / 100.0f * (adapter.tileMetrics as DefaultTileMetrics).iconSize).toInt()
    shapedIcon(holder.context, tile.icon ?: ColorDrawable(item.colors.background), item.preview.shape,
            item.colors.background, size.coerceAtLeast(1))
}
