package dralalio.launcher.ui

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import app.audio.AnimationRunner
import app.audio.BaseTile
import app.audio.ClockPresenter
import app.audio.ClockStyle
import app.audio.StyleRepository
import app.audio.TileDataSource
import app.audio.TileInteractions
import dralalio.launcher.ataglance.DefaultStyle

/**
 * The at-a-glance area of the home screen: the tile of the clock style that the settings hold,
 * bound to the presenter's header state, bound again whenever the presenter tells of a change and
 * made again when the settings get another style.
 */
class AtAGlanceHost(
    private val container: ViewGroup,
    private val presenter: ClockPresenter,
    private val styles: StyleRepository,
    private val preferences: SharedPreferences,
) : TileInteractions, TileDataSource, AnimationRunner, SharedPreferences.OnSharedPreferenceChangeListener {
    /** The view each tile is shown in, and the view it lays out. */
    @JvmField
    val tileViews = HashMap<BaseTile, View>()

    @JvmField
    val layoutViews = HashMap<BaseTile, View>()

    var style: ClockStyle? = null
        private set

    var tile: BaseTile? = null
        private set

    fun attach() {
        presenter.listeners.addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        show()
    }

    fun detach() {
        presenter.listeners.remove(this)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /** Shows the tile of the style the settings hold; a style whose fonts cannot be loaded shows as the default style. */
    fun show() {
        // On the home screen the clock takes the colour of text over the wallpaper, as the theme sets it.
        val config = styles.previewConfig.copy(
            textColor = app.audio.resolveAttrColor(container.context, dralalio.launcher.R.attr.onWallpaperColor, null, 0))
        val resolved = styles.clockStyle(styles.currentStyle(), config)
            .getOrElse { styles.clockStyle(DefaultStyle.Serialized(null), config).getOrThrow() }
        container.removeAllViews()
        tileViews.clear()
        layoutViews.clear()
        val newTile = resolved.createTile(container, this, this)
        container.addView(newTile.view)
        style = resolved
        tile = newTile
        bind()
    }

    /** Binds the tile to the presenter's state; the tile is hidden while the clock is not to be shown. */
    fun bind() {
        val tile = tile ?: return
        val style = style ?: return
        tile.view.visibility = if (presenter.shouldShowClock()) View.VISIBLE else View.GONE
        tile.bind(style, presenter)
    }

    /** The presenter's state has changed. */
    override fun start() {
        bind()
    }

    override fun registerTile(tile: BaseTile, view: View) {
        tileViews[tile] = view
    }

    override fun registerLayout(tile: BaseTile, view: View) {
        layoutViews[tile] = view
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == StyleRepository.KEY) {
            show()
        }
    }
}
