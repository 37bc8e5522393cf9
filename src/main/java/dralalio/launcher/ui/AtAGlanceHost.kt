package dralalio.launcher.ui

import android.Manifest
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.audio.AnimationRunner
import app.audio.BaseTile
import app.audio.ClockPresenter
import app.audio.ClockStyle
import app.audio.CommandType
import app.audio.DialogPresenter
import app.audio.LocationStore
import app.audio.PermissionChecker
import app.audio.StyleRepository
import app.audio.TileDataSource
import app.audio.TileInteractions
import app.audio.addTextInput
import dralalio.launcher.R
import dralalio.launcher.ataglance.DefaultStyle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The at-a-glance area of the home screen: the tile of the clock style that the settings hold,
 * bound to the presenter's header state, bound again whenever the presenter tells of a change and
 * made again when the settings get another style. Its detail line offers the command that a source
 * has registered (CommandRegistry), carried out on a tap.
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

    /** The header's commands that wait for the user (the permission request). */
    private val scope = MainScope()

    fun attach() {
        // Listeners are registered before the first show, so a style change right after attaching
        // is not missed.
        presenter.listeners.addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        show()
    }

    fun detach() {
        // A cancelled MainScope cannot launch again. A detached host can no longer carry out the
        // calendar command, so a fresh host must be made.
        scope.cancel()
        presenter.listeners.remove(this)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /** Shows the tile of the style the settings hold; a style whose fonts cannot be loaded shows as the default style. */
    fun show() {
        // On the home screen the clock takes the colour of text over the wallpaper, as the theme sets it.
        val config = styles.previewConfig.copy(
            textColor = app.audio.resolveAttrColor(container.context, dralalio.launcher.R.attr.onWallpaperColor, null, 0))
        // A style that fails falls back to the default style. If the default fails as well,
        // getOrThrow throws.
        val resolved = styles.clockStyle(styles.currentStyle(), config)
            .getOrElse { styles.clockStyle(DefaultStyle.Serialized(null), config).getOrThrow() }
        // The old views and both maps are cleared before the new tile is made, so afterwards they
        // hold only the new tile's views.
        container.removeAllViews()
        tileViews.clear()
        layoutViews.clear()
        val newTile = resolved.createTile(container, this, this)
        container.addView(newTile.view)
        // Both fields are set before bind, which returns early while either is null.
        style = resolved
        tile = newTile
        bind()
    }

    /** Binds the tile to the presenter's state; the tile is hidden while the clock is not to be shown. */
    fun bind() {
        // Before the first show there is nothing to bind.
        val tile = tile ?: return
        val style = style ?: return
        // GONE rather than INVISIBLE, so a hidden clock takes no space.
        tile.view.visibility = if (presenter.shouldShowClock()) View.VISIBLE else View.GONE
        tile.bind(style, presenter)
        // Styles whose layout has no command line skip the command.
        val commandText = tile.view.findViewById<TextView>(R.id.command_text) ?: return
        val command = command()
        // Any command other than ENTER_LOCATION is the calendar permission.
        commandText.text = command?.let { commandText.context.getText(if (it == CommandType.ENTER_LOCATION)
            R.string.at_a_glance_enter_location else R.string.at_a_glance_grant_calendar_permission) }
        commandText.visibility = if (command == null) View.GONE else View.VISIBLE
        // The listener keeps the command found at this bind, and the next bind replaces it. With
        // no command, a tap does nothing.
        commandText.setOnClickListener { command?.let { carryOut(it) } }
    }

    /** The command of the header: the first that a source has registered while what it gives is missing. */
    private fun command(): CommandType? = presenter.weatherConfig.commands.handlers.keys.firstOrNull {
        // Commands whose data is already present are skipped. Among the rest, the first in the
        // handler map's iteration order wins, and null means none is needed.
        if (it == CommandType.ENTER_LOCATION) presenter.weatherConfig.locationStore.location == null
        else !presenter.weatherConfig.permissions.isGranted(Manifest.permission.READ_CALENDAR)
    }

    /**
     * Carries out the command, then hands it to its source through the registry: the entered location is saved
     * where the weather reads it; the calendar permission is asked for, and once granted the permission's
     * listeners are told.
     */
    private fun carryOut(command: CommandType) {
        val context = container.context
        val commands = presenter.weatherConfig.commands
        if (command == CommandType.ENTER_LOCATION) {
            // lateinit because the confirm callback reads the dialog, which is only assigned once
            // show returns. Confirm runs later, after that assignment.
            lateinit var dialog: AppCompatDialog
            dialog = DialogPresenter.show(context) { host ->
                host.title = context.getText(R.string.at_a_glance_enter_location)
                host.addTextInput(hint = context.getText(R.string.at_a_glance_location_hint), onConfirm = {
                    preferences.edit().putString(LocationStore.KEY, dialog.requireViewById<EditText>(R.id.text_input).text.toString())
                        .apply()
                    commands.run(command)
                })
            }
            // Without this return, the location command would fall through to the calendar
            // request.
            return
        }
        scope.launch {
            // Suspends until the user answers. On denial nothing more happens here.
            if (KoinJavaComponent.get<PermissionChecker>(PermissionChecker::class.java)
                    .requestPermission(Manifest.permission.READ_CALENDAR)) {
                // The listeners are told before the command runs, so its source already sees the
                // permission granted.
                presenter.weatherConfig.permissions.notifyChanged()
                commands.run(command)
            }
        }
    }

    /** The presenter's state has changed. */
    override fun start() {
        // Every change the presenter reports rebinds the same tile; only a style change remakes
        // it.
        bind()
    }

    override fun registerTile(tile: BaseTile, view: View) {
        tileViews[tile] = view
    }

    override fun registerLayout(tile: BaseTile, view: View) {
        layoutViews[tile] = view
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the style key remakes the tile. All other keys are ignored.
        if (key == StyleRepository.KEY) {
            show()
        }
    }
}
