package dralalio.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.audio.HomeCompanion
import app.audio.SettingsScreens
import app.audio.ThemeController
import common.ThemeStyleProvider
import common.ValueChangedDispatcher
import common.ValueChangedListener
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.WallpaperThemeManager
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
        (KoinJavaComponent.get<ValueChangedListener>(ValueChangedListener::class.java) as ValueChangedDispatcher).register(this)
        setContentView(R.layout.activity_home)
        KoinJavaComponent.get<app.audio.PromptHandler>(app.audio.PromptHandler::class.java).attach(this)
        requireViewById<View>(R.id.themes_button).setOnClickListener {
            startActivity(Intent(this, ThemesActivity::class.java))
        }
        requireViewById<View>(R.id.settings_button).setOnClickListener { SettingsScreens.open(this) }
        requireViewById<View>(R.id.add_widget_button).setOnClickListener { app.audio.WidgetSuggestions.open(this) }
        itemList = HomeItemList(requireViewById(R.id.home_items)).also { it.refresh() }
        // The home menu's Pro promotion opens the Pro page.
        requireViewById<View>(R.id.pro_promotion).setOnClickListener {
            app.audio.ClickActionHandler(app.audio.HomePage(this), 3).invoke(app.audio.MenuEntry(R.string.pro_promotion), it)
        }
    }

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
        atAGlance?.detach()
        super.onDestroy()
    }
}
