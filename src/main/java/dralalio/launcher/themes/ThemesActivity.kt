package dralalio.launcher.themes

import android.os.Bundle
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.BitmapTile
import app.audio.ChangeEvent
import app.audio.FontCatalog
import app.audio.HomeTile
import app.audio.InsetsState
import app.audio.PreviewContext
import app.audio.PreviewOptions
import app.audio.PublishOptions
import app.audio.SavedApps
import app.audio.CheckAppsChangedTask
import app.audio.ScrollState
import app.audio.StyleRepository
import app.audio.ThemeChoice
import app.audio.ThemePreviewAdapter
import app.audio.ThemeStore
import app.audio.ViewportSize
import app.audio.ProBilling
import app.audio.StyleDispatcherImpl
import app.audio.TextThemeMode
import app.audio.ThemeController
import app.audio.ThemeItem
import app.audio.ThemeListBuilder
import app.audio.ThemePresets
import app.audio.ThemeServiceFactory
import app.audio.ThemesCompanion
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.WallpaperThemeManager
import common.WallpaperSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The themes screen: lists the built-in themes (ThemeListBuilder) as preview pages (ThemePreviewAdapter), with a Pro
 * badge on those that stay locked while Pro is not purchased; choosing a free theme applies it through the
 * WallpaperThemeManager.
 */
class ThemesActivity : AppCompatActivity() {
    companion object : ThemesCompanion()

    /**
     * The list build and the preview pages run in this scope and stop with the screen. The work
     * started by choose() runs in the manager's scope instead.
     */
    private val scope = MainScope()

    /** The themes listed. */
    var themes: List<ThemeItem> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        // The purchase state follows the store's answer, asked each time the screen opens.
        val purchaseState = ThemeServiceFactory(this, 3).invoke() as StyleDispatcherImpl
        // Published before the builder reads currentSpec(), so the list's locks follow this answer
        // and not an earlier one.
        purchaseState.publish(ChangeEvent(ProBilling.isProPurchased()))
        val list = requireViewById<RecyclerView>(R.id.themes_list)
        list.layoutManager = LinearLayoutManager(this)
        @Suppress("UNCHECKED_CAST")
        val builder = ThemeListBuilder(this, purchaseState.currentSpec().enabled, null) as suspend CoroutineScope.() -> Any?
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            @Suppress("UNCHECKED_CAST")
            themes = builder() as List<ThemeItem>
            val previews = previewAdapter()
            previews.items = themes
            // The adapter is attached only after the build, so nothing is listed until it
            // finishes. Cancelling the scope in onDestroy drops a pending build.
            list.adapter = previews.recyclerAdapter
        }
    }

    /** The preview pages of the themes: a mini home screen of the first home items in each theme. */
    private fun previewAdapter(): ThemePreviewAdapter {
        // At most the first four apps are shown, and fewer if fewer are saved.
        val tiles = SavedApps(KoinJavaComponent.get(Database::class.java))
            .loadAll(CheckAppsChangedTask.DISABLED or CheckAppsChangedTask.HIDDEN).take(4).map { app ->
            val icon = try {
                packageManager.getApplicationIcon(app.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // An app that is no longer installed keeps its tile, without an icon.
                null
            }
            BitmapTile(HomeTile(app.label, icon))
        }
        val options = PreviewOptions(PublishOptions(emptyList()), tiles, InsetsState(Rect(), Rect()),
            MutableStateFlow(ViewportSize(resources.getDimensionPixelSize(R.dimen.theme_preview_height))), ScrollState(null, true))
        return ThemePreviewAdapter(null, layoutInflater, ThemeStore(), KoinJavaComponent.get(FontCatalog::class.java),
            PreviewContext(getString(R.string.themes), "", emptyList()),
            KoinJavaComponent.get(SharedPreferences::class.java), null, null, ThemeChoice { choose(it) },
            KoinJavaComponent.get(StyleRepository::class.java), null, null, null, null, options, scope)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Applies a theme that can be chosen: sets its wallpaper (keeping its copy) and takes the new wallpaper's colours,
     * then its text mode and night mode, then its colour (which recreates the home screen in it), and its clock style. A new wallpaper
     * resets the chosen colour and text mode, so these come after it, in the manager's scope that outlives this
     * screen. A locked theme only says that it needs Pro.
     */
    fun choose(item: ThemeItem) {
        if (!item.enabled) {
            Toast.makeText(this, R.string.themes_locked, Toast.LENGTH_SHORT).show()
            return
        }
        // The cast holds only while the registered ThemeController is a WallpaperThemeManager; any
        // other type throws here.
        val manager = KoinJavaComponent.get<ThemeController>(ThemeController::class.java) as WallpaperThemeManager
        val darkText = item.style == TextThemeMode.DARK
        // The list keeps the presets' order, so the item's position is its definition's index.
        val wallpaper = (ThemePresets.presets[item.position] as ThemeDefinition).wallpaper as ThemeWallpaper.WallpaperCollection
        // Returns 0 when no drawable has that name.
        val image = resources.getIdentifier(wallpaper.resourceName, "drawable", packageName)
        // The application's resources are used so the wallpaper lambda, which runs after this
        // screen finishes, does not hold the activity.
        val appResources = applicationContext.resources
        // finish() below does not wait for these steps, so they may run after the screen is gone.
        manager.scope.launch {
            manager.setWallpaper(WallpaperSource { appResources.openRawResource(image) }, null)
            manager.refresh()
            manager.updateTextThemeModeStrategy(if (darkText) 2 else 1, true)
            manager.darkModeStrategy = if (darkText) 1 else 2
            manager.updateThemeColorOverride(item.seedColor, false)
        }
        // The theme's clock style, in its fonts, becomes the home screen's.
        item.appearance.clockStyle?.let { KoinJavaComponent.get<StyleRepository>(StyleRepository::class.java).setCurrentStyle(it) }
        // Closes at once, while the wallpaper and colour steps go on in the manager's scope.
        finish()
    }
}
