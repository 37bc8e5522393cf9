package app.audio

import android.os.Build
import java.time.LocalDateTime
import kotlinx.coroutines.flow.StateFlow

// The collaborators of the theme previews' adapter (ThemePreviewAdapter).

/** What a preview page shows besides its theme: its label, subtitle and items. */
class PreviewContext(@JvmField val label: String, @JvmField val subtitle: String, @JvmField val items: List<Any?>)

/** Answers the preview pages' state from the [context]: the clock's time, the texts and the items. */
class PreviewDelegate(@JvmField val clockFormatter: FontCatalog?, @JvmField val context: PreviewContext) {
    /**
     * Made once from the context's items, when the delegate is made.
     */
    @JvmField val previewItems = PreviewItemList(context.items)

    /**
     * Read afresh on each call, in the device's default time zone.
     */
    fun currentTime(): LocalDateTime = LocalDateTime.now()

    /** The label; [stripParens] leaves out a part in parentheses, as in "Plasma (Pro)". */
    fun getLabel(stripParens: Boolean): String =
        if (stripParens) context.label.replace(Regex("\\s*\\([^)]*\\)"), "") else context.label

    fun getSubtitle(): String = context.subtitle

    /**
     * Always true, so the preview never waits on this delegate.
     */
    fun isReady(): Boolean = true
}

/** The results the preview pages are made from. */
class PublishOptions(@JvmField val results: List<ResultHolder>)

/**
 * What the theme previews are given: the results to list ([listener]), the home tiles of the mini home
 * screen, the screen's insets, the size of the preview pages and their scroll state.
 */
class PreviewOptions(
    @JvmField val listener: PublishOptions,
    @JvmField val tiles: List<BitmapTile>,
    @JvmField val insets: InsetsState,
    @JvmField val viewport: StateFlow<ViewportSize>,
    @JvmField val scroll: ScrollState,
)

/** The adapter's companion: the preview results of the options. */
class PreviewCompanion {
    companion object {
        @JvmStatic
        fun fetchPreviews(options: PublishOptions): ArrayList<ResultHolder> = ArrayList(options.results)
    }
}

/** One preview result as the adapter keeps it. */
class PreviewEntry(@JvmField val result: ResultHolder)

/** Chooses the theme of a preview page that is tapped. */
fun interface ThemeChoice {
    fun choose(item: ThemeItem)
}

/** Loads the thumbnails of the wallpapers. */
interface ThumbnailLoader

/** Opens the screens the previews lead to. */
interface Navigator

/** Compares the lists of previews. */
class DiffHelper

/** Passes a tap on a preview page to the adapter's theme choice. */
class SelectionHelper(adapter: ThemePreviewAdapter) {
    init {
        // Every item of this adapter must be a ThemeItem, or a tap throws ClassCastException.
        adapter.onItemClick = { item -> adapter.themeChoice.choose(item as ThemeItem) }
    }
}

/** Makes the tint states of the previews. */
object TintFactory {
    @JvmStatic
    fun create(initial: Any?): StateHolder<Any?> = TintState(initial)
}

/** A tint state: the value it holds now. */
class TintState(@JvmField var value: Any?) : StateHolder<Any?> {
    override fun getState(): Any? = value
}

/** A tint: its strength (1 is full), two further amounts and three colour values. */
class ColorValue(
    @JvmField val strength: Float,
    @JvmField val amount: Float,
    @JvmField val offset: Float,
    @JvmField val color: Int,
    @JvmField val startColor: Int,
    @JvmField val endColor: Int,
)

/** The environment the previews run in. */
class ThemeEnvironment {
    companion object
}

/** What the device is. */
object DeviceInfo {
    /** Whether the device's brand is [brand], in any case. */
    @JvmStatic
    fun isBrand(brand: String): Boolean = Build.BRAND.equals(brand, ignoreCase = true)
}
