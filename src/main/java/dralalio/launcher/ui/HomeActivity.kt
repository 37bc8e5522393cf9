package dralalio.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.audio.HomeCompanion
import app.audio.SearchController
import app.audio.SecretCommandHelper
import app.audio.SendChannel
import app.audio.ValueProviderFactory
import app.audio.SearchPanel
import app.audio.SearchTarget
import app.audio.WebSearchSuggestions
import app.audio.SettingsScreens
import app.audio.ThemeController
import common.ThemeStyleProvider
import common.ValueChangedDispatcher
import common.ValueChangedListener
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.java.KoinJavaComponent

/** The home screen: the at-a-glance area, the item list and the search bar. */
class HomeActivity : AppCompatActivity() {
    companion object : HomeCompanion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The home screen is drawn in the theme's style and colour, and is recreated when they change.
        val themes = KoinJavaComponent.get<ThemeController>(ThemeController::class.java) as WallpaperThemeManager
        setTheme(themes.homeThemeStyle())
        theme.applyStyle(ThemeStyleProvider.styleForColor(themes.themeColorPalette.primaryColor), true)
        super.onCreate(savedInstanceState)
        KoinJavaComponent.get<app.audio.IntentResolver>(app.audio.IntentResolver::class.java).attach(this)
        (KoinJavaComponent.get<ValueChangedListener>(ValueChangedListener::class.java) as ValueChangedDispatcher).register(this)
        setContentView(R.layout.activity_home)
        KoinJavaComponent.get<app.audio.PromptHandler>(app.audio.PromptHandler::class.java).attach(this)
        requireViewById<View>(R.id.themes_button).setOnClickListener {
            startActivity(Intent(this, ThemesActivity::class.java))
        }
        requireViewById<View>(R.id.settings_button).setOnClickListener { SettingsScreens.open(this) }
        requireViewById<View>(R.id.add_widget_button).setOnClickListener { app.audio.WidgetSuggestions.open(this) }
        itemList = HomeItemList(requireViewById(R.id.home_items)).also { it.refresh() }
        KoinJavaComponent.get<SendChannel>(SendChannel::class.java).activity = this
        searchTarget = SearchTarget(requireViewById(R.id.search_results))
        searchController = SearchController(this, requireViewById(R.id.search_bar),
            SearchPanel(this, requireViewById(R.id.search_bar), KoinJavaComponent.get(WebSearchSuggestions::class.java)),
            KoinJavaComponent.get(app.audio.UUIDManager::class.java))
        // A sheet request (such as the hidden apps of the item menu) opens the sheet that the controller holds; the
        // content is set after the request, so the sheet opens once the request's step is done.
        KoinJavaComponent.get<app.audio.Deferred<*>>(app.audio.Deferred::class.java).event.observe(this) { request ->
            if (request is app.audio.SheetRequest && request.kind == 1) window.decorView.post {
                val controller = KoinJavaComponent.get<app.audio.SheetController>(app.audio.SheetController::class.java)
                controller.content?.let { content -> app.audio.DialogPresenter.showSheet(this) { content.fill(it) } }
            }
        }
        // The home menu's Pro promotion opens the Pro page.
        requireViewById<View>(R.id.pro_promotion).setOnClickListener {
            app.audio.ClickActionHandler(app.audio.HomePage(this), 3).invoke(app.audio.MenuEntry(R.string.pro_promotion), it)
        }
    }

    /** The home screen's work that ends with it (search suggestions). */
    val scope = MainScope()

    /** Where the search results for the search bar's text show. */
    lateinit var searchTarget: SearchTarget

    /** The search bar: its text goes to the search results. */
    var searchController: SearchController? = null
        private set

    /** The secret commands typed in the search bar. */
    val secretCommands: SecretCommandHelper by lazy { ValueProviderFactory(24, this).invoke() as SecretCommandHelper }

    /** The root of the home screen's content. */
    val contentRoot: View get() = requireViewById(android.R.id.content)

    /** Starts the home screen again. */
    fun restart() = recreate()

    /** The list of the home screen's apps and shortcuts. */
    var itemList: HomeItemList? = null
        private set

    /** The at-a-glance clock of the home screen, shown once the layout is set. */
    var atAGlance: AtAGlanceHost? = null
        private set

    override fun onContentChanged() {
        super.onContentChanged()
        val koin = org.koin.core.context.GlobalContext.get()
        atAGlance?.detach()
        atAGlance = AtAGlanceHost(findViewById(R.id.at_a_glance), koin.get<app.audio.ClockPresenter>(),
            koin.get<app.audio.StyleRepository>(), koin.get()).also { it.attach() }
    }

    // The widgets of the list take updates while the home screen is shown.
    override fun onStart() {
        super.onStart()
        KoinJavaComponent.get<app.audio.LauncherWidgetHost>(app.audio.LauncherWidgetHost::class.java).startListening()
        KoinJavaComponent.get<app.audio.ControllerHost>(app.audio.ControllerHost::class.java).start()
    }

    override fun onStop() {
        KoinJavaComponent.get<app.audio.LauncherWidgetHost>(app.audio.LauncherWidgetHost::class.java).stopListening()
        KoinJavaComponent.get<app.audio.ControllerHost>(app.audio.ControllerHost::class.java).stop()
        super.onStop()
    }

    override fun onDestroy() {
        itemList?.detach()
        KoinJavaComponent.get<app.audio.PromptHandler>(app.audio.PromptHandler::class.java).detach()
        scope.cancel()
        atAGlance?.detach()
        super.onDestroy()
    }
}
