/*
 * Keeps the launcher's theme in step with the device wallpaper. It analyzes wallpaper colors on
 * the IO dispatcher, then derives three results: whether home-screen text is dark, which AppCompat
 * night mode applies, and an accent color palette. Each result is stored in SharedPreferences, so
 * the next start begins from the last known values. Updates come from wallpaper color callbacks
 * or, where those are unsupported, from wallpaper-change broadcasts, and also from refresh
 * requests; applyTheme runs them one at a time under a mutex before updateWallpaperColors. After a
 * change, theme listeners are called from the last list entry to the first, and unless the update
 * is silent the value-changed dispatcher recreates the UI.
 */
package dralalio.launcher.theming

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.LruCache
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import common.Analytics
import common.AnalyticsEvents
import common.AppContext
import common.ApplyWallpaperTask
import common.BackgroundTask
import common.BroadcastHub
import common.BroadcastHubImpl
import common.BroadcastListener
import androidx.core.content.ContextCompat
import common.DarkTextPolicy
import common.DetachedJob
import app.audio.ErrorReporter
import common.FileTask
import common.IoDispatcher
import common.JobTask
import common.JsonCodec
import app.audio.LauncherScope
import common.ManagerCallback
import common.ManagerTask
import common.NightModeDelegate
import common.NightModeDelegateImpl
import common.PrefDelegate
import common.Prefs
import common.RefreshHub
import common.RefreshHubImpl
import common.RefreshListener
import common.SdkFeatures
import common.StartupPrefs
import common.StateValues
import common.ThemeCacheKey
import common.ThemeColors
import app.audio.ThemeColors as ThemeColorsType
import common.ThemeListeners
import common.ThemeStyleProvider
import common.ThemedContext
import common.UiEvent
import common.ValueChangedDispatcher
import common.ValueChangedListener
import common.WallpaperAnalysis
import common.WallpaperAnalyzer
import common.WallpaperColorsCompat
import common.WallpaperColorsListener
import common.WallpaperIds
import common.WallpaperSource
import common.WeakSetIterator
import app.audio.refreshTheme
import common.deriveContext
import app.audio.updateThemeAsync
import common.runIn
import common.runWithinOrNull
import common.scopeOf
import common.startAsync
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Preference key for the JSON-encoded wallpaper palette, read at construction and rewritten by
 * savePalette.
 */
private const val WALLPAPER_COLOR_PALETTE = "dralalio.launcher.key.WALLPAPER_COLOR_PALETTE"
private const val THEME_COLOR_OVERRIDE = "dralalio.launcher.key.THEME_COLOR_OVERRIDE"
/**
 * Preference key for the JSON-encoded theme palette, written by applyThemeColors whenever the
 * palette actually changes.
 */
private const val THEME_COLOR_PALETTE = "dralalio.launcher.key.THEME_COLOR_PALETTE"
/**
 * Preference key for useBlackAsDark, which is read once at construction.
 */
private const val USE_BLACK_AS_DARK_THEME = "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME"

@Suppress("DEPRECATION")
class WallpaperThemeManager(
    override val scope: LauncherScope,
    private val context: Context,
    private val prefs: SharedPreferences,
    private val listener: ValueChangedListener,
    val appContext: AppContext,
    private val json: JsonCodec,
    private val analytics: Analytics,
    broadcasts: BroadcastHub,
    refreshes: RefreshHub
) : ThemeControllerImpl, BroadcastListener, RefreshListener {
    private val themeListeners = ThemeListeners()
    private val wallpaperManager = WallpaperManager.getInstance(context)
    val wallpaperDir = File(context.filesDir, "wallpapers")

    /**
     * Starts from the palette a previous run stored; without one it uses zeros and nulls, whose
     * colorHints of 0 carry no dark-theme hint.
     */
    private var wallpaperPalette = prefs
        .getString(WALLPAPER_COLOR_PALETTE, null)
        ?.let { json.decode(it, WallpaperColorPalette.serializer()) } ?: WallpaperColorPalette(0, null, null, 0)

    /**
     * Holds up to five wallpaper palettes by wallpaper id for applyCachedPalettes; past five, the
     * least recently used entry is evicted.
     */
    private val wallpaperPaletteCache = LruCache<Int, WallpaperColorPalette>(5)

    /**
     * 0 means no override, and applyThemeColors then falls back to the default color derived from
     * the wallpaper palette.
     */
    var themeColorOverride: Int by PrefDelegate(Prefs.intPref(prefs, THEME_COLOR_OVERRIDE, 0), null)

    /**
     * Seeded from stored JSON; without it, from the indigo accent and neutral resource colors,
     * with 0 for the other two fields.
     */
    val themeColorPaletteFlow = StateValues.of(
        prefs.getString(THEME_COLOR_PALETTE, null).let { stored ->
            if (stored != null) {
                json.decode(stored, ColorPalette.serializer())
            } else {
                ColorPalette(
                    ContextCompat.getColor(context, R.color.accent1_0500_indigo),
                    ContextCompat.getColor(context, R.color.neutral1_0000_indigo),
                    0,
                    0
                )
            }
        }
    )

    /**
     * Reads and writes go through themeColorPaletteFlow, so the property and the flow always hold
     * the same value.
     */
    var themeColorPalette: ColorPalette by themeColorPaletteFlow

    /**
     * Keyed by wallpaper id, accent color, override and text mode; applyThemeColors fills it and
     * applyCachedPalettes reads it.
     */
    private val themePaletteCache = LruCache<ThemeCacheKey, ColorPalette>(5)

    private var useBlackAsDark = prefs.getBoolean(USE_BLACK_AS_DARK_THEME, false)

    /**
     * Strategy values 0 to 3 are mapped in applyNightMode, and any other value throws there.
     */
    var darkModeStrategy: Int by Prefs.intPref(prefs, "dralalio.launcher.key.DARK_BACKGROUND_MODE", 0).also {
        it.addListener(ManagerCallback(17, this))
    }

    /**
     * Read by DarkTextPolicy; it is reset to 0 along with the color override when a new wallpaper
     * resets overrides.
     */
    var textThemeModeStrategy: Int by PrefDelegate(
        Prefs.intPref(prefs, "dralalio.launcher.key.DARK_TEXT_MODE", 0),
        null
    )

    /**
     * Whether the home screen uses dark text. Derived from the text theme mode strategy and the
     * current wallpaper colors.
     */
    var isDark = DarkTextPolicy.useDarkText(textThemeModeStrategy, wallpaperPalette)

    val shiftWallpaper: Boolean by Prefs.booleanPref(prefs, "dralalio.launcher.key.SHIFT_WALLPAPER", false)

    private val styleProvider = ThemeStyleProvider(this)

    /**
     * Seeded from preferences and exposed through darkMode; being atomic, reads and writes from
     * other threads see the latest value.
     */
    private val cachedIsHomeInDarkMode = AtomicBoolean(
        prefs.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false)
    )

    /** One theme update at a time: each sees what the one before stored, so a new wallpaper is taken in (and resets the overrides) once. */
    private val themeUpdates = Mutex()

    /**
     * Night mode is applied first, from the stored palette, so the first UI follows the last known
     * state before the async analysis ends. The color listener is registered only where supported;
     * otherwise onWallpaperChanged broadcasts drive updates.
     */
    init {
        applyNightMode()
        (broadcasts as BroadcastHubImpl).receivers.add(this)
        (refreshes as RefreshHubImpl).listeners.add(this)
        if (SdkFeatures.supportsColorsListener) {
            WallpaperColorsCompat.addListener(wallpaperManager, WallpaperColorsListener(this))
        }
        updateThemeAsync(false, StartupPrefs.shouldStartSilently(prefs))
    }

    /**
     * The equality check skips the preference write when nothing changed. isDark is not recomputed
     * here, so callers must do that after saving.
     */
    fun savePalette(wallpaperPalette: WallpaperColorPalette) {
        if (this.wallpaperPalette == wallpaperPalette) {
            return
        }

        this.wallpaperPalette = wallpaperPalette
        prefs.edit {
            putString(WALLPAPER_COLOR_PALETTE, json.encode(WallpaperColorPalette.serializer(), wallpaperPalette))
        }
    }

    /**
     * Restores the palettes cached for [wallpaperId]. Returns true when a cached theme palette was found.
     */
    fun applyCachedPalettes(context: Context, wallpaperId: Int): Boolean {
        // Without wallpaper ids there is no cache key, so this returns false and the caller has to
        // analyze.
        if (SdkFeatures.supportsWallpaperIds) {
            val cachedPalette = wallpaperPaletteCache.get(wallpaperId)
            if (cachedPalette != null) {
                if (cachedPalette != wallpaperPalette) {
                    savePalette(cachedPalette)
                    // Captured before recomputing, so listeners are called only when the dark-text
                    // result really flips.
                    val wasDarkText = isDark
                    isDark = DarkTextPolicy.useDarkText(textThemeModeStrategy, wallpaperPalette)
                    if (isDark != wasDarkText) {
                        val list = themeListeners.list
                        for (index in list.lastIndex downTo 0) {
                            list[index].onDarkTextChanged()
                        }
                    }
                }
                // Same key shape as applyThemeColors: wallpaper id, system accent (0 where
                // unsupported), override and text mode. A change in any of these misses the cache.
                val key = ThemeCacheKey(
                    wallpaperId,
                    if (SdkFeatures.supportsSystemAccent) {
                        context.resources.getColor(android.R.color.system_accent1_500, null)
                    } else {
                        0
                    },
                    themeColorOverride,
                    textThemeModeStrategy
                )
                val cachedThemePalette = themePaletteCache.get(key)
                if (cachedThemePalette != null) {
                    if (cachedThemePalette != themeColorPalette) {
                        themeColorPalette = cachedThemePalette
                        val list = themeListeners.list
                        for (index in list.lastIndex downTo 0) {
                            list[index].onColorPaletteChanged()
                        }
                    }
                    // True on a hit even when the palette was already equal. A wallpaper-palette
                    // hit with a theme-palette miss returns false, yet wallpaperPalette and isDark
                    // have already been updated.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Two flags pick one of four styles: useBlackAsDark picks the black variants, isDark the
     * dark-text ones. With both true the result is DarkText_Black.
     */
    fun homeThemeStyle(): Int {
        val manager = styleProvider.manager
        if (manager.useBlackAsDark) {
            if (manager.isDark) {
                return R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
            }
            return R.style.BaseHomeTheme_Extras_Colors_Black
        }
        if (manager.isDark) {
            return R.style.BaseHomeTheme_Extras_Colors_DarkText
        }
        return R.style.BaseHomeTheme_Extras_Colors
    }

    /**
     * The mode is stored first because DarkTextPolicy reads textThemeModeStrategy. Recreation
     * happens only when the result flips and the call isn't silent.
     */
    fun updateTextThemeModeStrategy(mode: Int, silent: Boolean) {
        textThemeModeStrategy = mode
        val wasDarkText = isDark
        isDark = DarkTextPolicy.useDarkText(textThemeModeStrategy, wallpaperPalette)
        if (isDark != wasDarkText) {
            val list = themeListeners.list
            for (index in list.lastIndex downTo 0) {
                list[index].onDarkTextChanged()
            }
            if (!silent) {
                (listener as ValueChangedDispatcher).recreate(scope)
            }
        }
    }

    /**
     * Strategy 1 is always light and 2 always dark. Strategies 0 and 3 go dark when the wallpaper
     * hints dark-theme support; 3 always checks the hint, 0 only where the system has no dark
     * theme. Otherwise the mode follows the system where supported, else stays light.
     */
    fun applyNightMode() {
        val strategy = darkModeStrategy
        val nightMode = when (strategy) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            0, 3 -> if ((!SdkFeatures.supportsSystemDarkTheme || strategy == 3) &&
                (wallpaperPalette.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME) == WallpaperColors.HINT_SUPPORTS_DARK_THEME
            ) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else if (SdkFeatures.supportsFollowSystem) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            else -> throw SwitchCaseException(strategy)
        }
        // Returns early when the mode already is the default, so repeated calls don't reapply
        // day/night to every delegate.
        if (nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && nightMode != AppCompatDelegate.MODE_NIGHT_AUTO_TIME &&
            nightMode != AppCompatDelegate.MODE_NIGHT_NO && nightMode != AppCompatDelegate.MODE_NIGHT_YES ||
            NightModeDelegate.defaultNightMode == nightMode
        ) {
            return
        }
        NightModeDelegate.defaultNightMode = nightMode
        // Re-apply day/night to every delegate that is still alive.
        synchronized(NightModeDelegate.delegatesLock) {
            // The walk runs under the delegates lock, so the set doesn't change while it is
            // iterated.
            val iterator = WeakSetIterator(NightModeDelegate.delegates)
            while (iterator.hasNext()) {
                val delegate = (iterator.next() as WeakReference<*>).get() as NightModeDelegate?
                if (delegate != null) {
                    (delegate as NightModeDelegateImpl).applyDayNight(true, true)
                }
            }
        }
    }

    /**
     * Previous values are taken before analysis so the end of the method can tell what changed;
     * the analysis itself runs on the IO dispatcher.
     */
    suspend fun updateWallpaperColors(
        force: Boolean,
        silent: Boolean,
        wallpaperId: Int?,
        knownPalette: WallpaperColorPalette?
    ) {
        val previousPalette = wallpaperPalette
        val wasDarkText = isDark
        val previousThemePalette = themeColorPalette
        val analyzer = WallpaperAnalyzer(
            wallpaperManager,
            force,
            wallpaperId,
            knownPalette,
            appContext.context,
            appContext.prefs
        )
        // A null analysis leaves all state untouched.
        val result = runIn(IoDispatcher, BackgroundTask(analyzer, null, 11)) as WallpaperAnalysis? ?: return
        val resultPalette = result.palette
        val accentColor = analyzer.accentColor
        // Stops when nothing moved: not forced, same wallpaper, same accent and an equal palette.
        if (!force && !result.isNewWallpaper && analyzer.storedAccentColor == accentColor &&
            resultPalette == previousPalette
        ) {
            return
        }
        val newWallpaperId = result.wallpaperId
        // Overrides reset only for a new wallpaper whose id differs from the previous one;
        // re-setting the same id keeps the user's choices.
        val resetOverrides = result.isNewWallpaper && newWallpaperId != result.previousWallpaperId
        // True only when the strategy reads the wallpaper hint (3, or 0 without a system dark
        // theme) and the dark-theme hint differs. Example: strategy 0 without a system dark theme,
        // old palette without the hint, new palette with it, gives true, and applyNightMode
        // switches to MODE_NIGHT_YES.
        val nightModeChanged = !(darkModeStrategy != 3 &&
            (SdkFeatures.supportsSystemDarkTheme || darkModeStrategy != 0) ||
            ((resultPalette.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME) == WallpaperColors.HINT_SUPPORTS_DARK_THEME) ==
            ((previousPalette.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME) == WallpaperColors.HINT_SUPPORTS_DARK_THEME))
        if (result.isNewWallpaper) {
            // Lock and home wallpaper ids go, as strings, to a task on the IO dispatcher before
            // listeners learn of the new wallpaper.
            val keptIds = setOf(result.lockWallpaperId.toString(), newWallpaperId.toString())
            runIn(IoDispatcher, ManagerTask(this, keptIds, null, 2))
            val list = themeListeners.list
            for (index in list.lastIndex downTo 0) {
                list[index].onWallpaperChanged(result.wallpaperId, resetOverrides)
            }
        }
        // The palette is saved and the overrides reset before isDark is recomputed, since
        // useDarkText reads wallpaperPalette and textThemeModeStrategy; applyThemeColors then sees
        // the reset override too.
        savePalette(resultPalette)
        if (resetOverrides) {
            themeColorOverride = 0
            textThemeModeStrategy = 0
        }
        isDark = DarkTextPolicy.useDarkText(textThemeModeStrategy, wallpaperPalette)
        if (nightModeChanged) {
            applyNightMode()
        }
        // The ids and accent are recorded only after the new state is applied, so the next
        // analyzer compares against them.
        if (result.isNewWallpaper) {
            analyzer.lastLockWallpaperId = result.lockWallpaperId
            analyzer.lastWallpaperId = result.wallpaperId
        }
        if (analyzer.storedAccentColor != analyzer.accentColor) {
            analyzer.lastAccentColor = analyzer.accentColor
        }
        // Runs after isDark is set, because ColorPalette.fromColors takes isDark.
        applyThemeColors(newWallpaperId, accentColor)
        val darkTextChanged = isDark != wasDarkText
        // Only the primary color is compared, so changes in other palette fields neither recreate
        // the UI nor post an event.
        val themeColorChanged = themeColorPalette.primaryColor != previousThemePalette.primaryColor
        if (darkTextChanged) {
            val list = themeListeners.list
            for (index in list.lastIndex downTo 0) {
                list[index].onDarkTextChanged()
            }
        }
        // silent suppresses recreation and the posted event, but not the listener callbacks above.
        if (!silent) {
            val dispatcher = listener as ValueChangedDispatcher
            if (darkTextChanged || themeColorChanged) {
                dispatcher.recreate(scope)
            }
            if (themeColorChanged) {
                dispatcher.post(UiEvent(2, 6, null))
            }
        }
        if (resetOverrides) {
            AnalyticsEvents.log(analytics, "wallpaper_changed")
        }
    }

    /**
     * An override of 0 uses the default color from wallpaperPalette; any other value is used
     * as-is. The cache, preferences and listeners are touched only when the new palette differs
     * from the current one.
     */
    fun applyThemeColors(wallpaperId: Int, accentColor: Int) {
        val override = themeColorOverride
        val color = if (override == 0) ThemeColors.defaultColor(context, wallpaperPalette) else override
        val current = themeColorPalette
        val updated = ColorPalette.fromColors(color, accentColor, isDark)
        if (current != updated) {
            val key = ThemeCacheKey(wallpaperId, accentColor, themeColorOverride, textThemeModeStrategy)
            themeColorPalette = updated
            themePaletteCache.put(key, updated)
            prefs.edit {
                putString(THEME_COLOR_PALETTE, json.encode(ColorPalette.serializer(), updated))
            }
            val list = themeListeners.list
            for (index in list.lastIndex downTo 0) {
                list[index].onColorPaletteChanged()
            }
        }
    }

    /**
     * The override is stored first because applyThemeColors reads it; the current wallpaper id and
     * system accent (0 where unsupported) complete the inputs.
     */
    fun updateThemeColorOverride(color: Int, silent: Boolean) {
        themeColorOverride = color
        val previous = themeColorPalette
        applyThemeColors(
            WallpaperIds.currentId(wallpaperManager, scope),
            if (SdkFeatures.supportsSystemAccent) {
                context.resources.getColor(android.R.color.system_accent1_500, null)
            } else {
                0
            }
        )
        if (!silent && themeColorPalette.primaryColor != previous.primaryColor) {
            val dispatcher = listener as ValueChangedDispatcher
            dispatcher.recreate(scope)
            dispatcher.post(UiEvent(2, 5, null))
        }
    }

    /**
     * Where wallpaper ids are unsupported, this reports true without asking the WallpaperManager.
     */
    val isWallpaperSetAllowed: Boolean
        get() = if (SdkFeatures.supportsWallpaperIds) wallpaperManager.isSetWallpaperAllowed else true

    /**
     * Only the system wallpaper-changed action and one artwork-changed action start an update; all
     * others are ignored.
     */
    override fun onWallpaperChanged(intent: Intent, action: String) {
        if (action != Intent.ACTION_WALLPAPER_CHANGED &&
            action != "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED"
        ) {
            return
        }
        // Wallpaper color callbacks replace these broadcasts where they are available.
        check(!SdkFeatures.supportsColorsListener)
        // Forced, so the update isn't skipped even if the analysis finds nothing new.
        updateThemeAsync(true)
    }

    override suspend fun refresh() {
        refreshTheme()
    }

    /**
     * Copies the current configuration and replaces only the night bits of uiMode. For a dark
     * request UI_MODE_NIGHT_YES goes in while the other uiMode bits stay. The theme style comes
     * from the primary color.
     */
    fun createThemedContext(darkMode: Boolean): ThemedContext {
        val themeStyle = ThemeStyleProvider.styleForColor(styleProvider.manager.themeColorPalette.primaryColor)
        val wrapper = ContextThemeWrapper(context, themeStyle)
        val configuration = Configuration()
        val nightMode = if (darkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.setTo(context.resources.configuration)
        configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        wrapper.applyOverrideConfiguration(configuration)
        val homeStyle = homeThemeStyle()
        return ThemedContext(wrapper, homeStyle)
    }

    suspend fun setWallpaper(wallpaper: WallpaperSource, which: Int?) {
        // The id-watching job starts before the wallpaper is applied, so the change it waits for
        // can't happen before it is listening.
        val wallpaperIdTask = scopeOf(deriveContext(coroutineContext).combine(DetachedJob))
            .startAsync(block = JobTask(this, null, 12))
        runIn(IoDispatcher, ApplyWallpaperTask(wallpaper, which, this, null))
        // Waits at most 5000 ms for the new id; a timeout is reported and nothing is saved.
        val newId = runWithinOrNull(5000L, JobTask(wallpaperIdTask, null, 11)) as Int?
        if (newId == null) {
            ErrorReporter.report(IllegalStateException("Retrieving wallpaper ID timed out"))
            return
        }
        val file = File(wallpaperDir, newId.toString())
        // An existing file under the new id is reported, and the method stops instead of
        // overwriting it.
        if (file.exists()) {
            ErrorReporter.report(IllegalStateException("New wallpaper has existing ID"))
            return
        }
        file.parentFile?.mkdirs()
        runIn(IoDispatcher, FileTask(file, wallpaper, null, 24))
    }

    override val darkMode: AtomicBoolean
        get() = cachedIsHomeInDarkMode

    /**
     * Callers wait here for one another, since updateWallpaperColors takes no lock itself.
     */
    override suspend fun applyTheme(notify: Boolean, force: Boolean, accentColor: Int?,
            palette: WallpaperColorPalette?) = themeUpdates.withLock { updateWallpaperColors(notify, force, accentColor, palette) }

    override fun colorsFor(darkMode: Boolean): ThemeColorsType = createThemedContext(darkMode)
}
