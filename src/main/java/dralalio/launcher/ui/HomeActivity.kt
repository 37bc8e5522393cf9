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
        // The style and colour are applied before super.onCreate and setContentView, so every view
        // inflated afterwards picks them up.
        setTheme(themes.homeThemeStyle())
        // With force true, the colour overlay overrides attributes that the home style already
        // set.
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
        sesame = app.audio.SesameIntegration(lifecycle,
            KoinJavaComponent.getOrNull(app.audio.LauncherSettings::class.java),
            KoinJavaComponent.getOrNull(app.audio.Lifecycle::class.java),
            KoinJavaComponent.get(dralalio.launcher.savesystem.Database::class.java), app.audio.CallbackHandler(this),
            applicationContext, KoinJavaComponent.get(app.audio.StyleDispatcher::class.java),
            KoinJavaComponent.getOrNull(app.audio.StyleErrorHandler::class.java),
            KoinJavaComponent.get(android.content.SharedPreferences::class.java),
            app.audio.ShortcutConfig(getColor(R.color.sesame_shortcut), getColor(R.color.sesame_search_result)))
        // Both keep this activity, so their requests and results go through the home screen.
        KoinJavaComponent.get<SendChannel>(SendChannel::class.java).activity = this
        KoinJavaComponent.get<app.audio.PermissionChecker>(app.audio.PermissionChecker::class.java).activity = this
        searchTarget = SearchTarget(requireViewById(R.id.search_results))
        searchController = SearchController(this, requireViewById(R.id.search_bar),
            SearchPanel(this, requireViewById(R.id.search_bar), KoinJavaComponent.get(WebSearchSuggestions::class.java)),
            KoinJavaComponent.get(app.audio.UUIDManager::class.java))
        // The home screen's touch behaviours: a press ticks, a double tap takes the list back to its top, a fling up opens
        // the search.
        val root = requireViewById<View>(R.id.home_root)
        // Clickable, so that after a touch starts on the home screen itself the rest of the gesture comes to it too.
        root.isClickable = true
        val taps = object : app.audio.TapTracker() {
            override fun onTap() {
                // Only a repeated tap scrolls. A single tap is ignored.
                if (repeatedTap) requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.home_items).scrollToPosition(0)
            }
        }
        val gestures = android.view.GestureDetector(this, object : android.view.GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event keeps the detector fed with the rest of the
            // gesture. Without it, no fling is ever reported.
            override fun onDown(e: android.view.MotionEvent): Boolean = true

            override fun onFling(e1: android.view.MotionEvent?, e2: android.view.MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A negative velocityY is upward. Downward flings and mostly sideways ones are
                // ignored, e.g. vx 300 with vy -200.
                if (velocityY >= 0 || Math.abs(velocityY) < Math.abs(velocityX)) return false
                val search = requireViewById<View>(R.id.search_bar)
                // The bar is focused first, so the soft keyboard has a target.
                search.requestFocus()
                getSystemService(android.view.inputmethod.InputMethodManager::class.java).showSoftInput(search, 0)
                return true
            }
        })
        // The dispatcher is only built when the press handler first needs it.
        val press = app.audio.PressHandler(root, app.audio.LazyValue {
            app.audio.DispatcherImpl(KoinJavaComponent.get<app.audio.LauncherScope>(app.audio.LauncherScope::class.java))
        })
        // A view holds only one touch listener, so the press handler, the tap tracker and the
        // gesture detector are combined into one.
        root.setOnTouchListener(app.audio.TouchListenerSwitch(3, app.audio.CompositeTouchListener(
            app.audio.TouchListenerSwitch(0, press),
            app.audio.TouchListenerSwitch(3, app.audio.CompositeTouchListener(
                app.audio.TouchListenerSwitch(1, taps), app.audio.TouchListenerSwitch(2, gestures))))))
        // The optional sections: the tracker keeps them to what the filter decides, in the home's section list.
        val database = KoinJavaComponent.get<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class.java)
        sections = app.audio.SectionItemTracker(KoinJavaComponent.get(app.audio.SectionSources::class.java)).also {
            it.host = app.audio.SectionListHost(requireViewById(R.id.home_sections), database)
        }
        sectionFilter = app.audio.HomeSectionFilter(database)
        // The list enters from below with its rubber band; it shows once the entrance starts.
        val band = requireViewById<RubberBandLayout>(R.id.home_items_band)
        // Hidden until the entrance starts, so the list does not flash in its final place first.
        val list = requireViewById<View>(R.id.home_items).also { it.alpha = 0f }
        band.startAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom).also {
            // entrance is declared further down but is a property initializer, so it is already
            // set when onCreate runs.
            it.setAnimationListener(app.audio.RubberBandAnimationListener(list as androidx.recyclerview.widget.RecyclerView,
                MotionLayoutRubberBandChild(band), app.audio.HomeAnimations(), entrance))
        })
        // A sheet request (such as the hidden apps of the item menu) opens the sheet that the controller holds; the
        // content is set after the request, so the sheet opens once the request's step is done.
        KoinJavaComponent.get<app.audio.Deferred<*>>(app.audio.Deferred::class.java).event.observe(this) { request ->
            if (request is app.audio.SheetRequest && request.kind == 1) window.decorView.post {
                // If the controller holds no content, no sheet opens.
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

    /** The optional sections of the home screen and what decides them. */
    var sections: app.audio.SectionItemTracker? = null
        private set
    private var sectionFilter: app.audio.SectionFilter? = null

    override fun onResume() {
        // sectionFilter is set in onCreate, which always comes before onResume, so the !! below
        // holds.
        super.onResume()
        // Launches since the screen was last shown may change which sections show.
        sections?.updateItem(app.audio.SectionType.MOST_USED, sectionFilter!!)
    }

    /** Told when the home list's entrance animation has finished. */
    val entrance = app.audio.RubberBandController()

    /** The list of the home screen's apps and shortcuts. */
    var itemList: HomeItemList? = null
        private set

    /** The integration with the Sesame app, whose shortcuts join the list while it is connected. */
    var sesame: app.audio.SesameIntegration? = null
        private set

    /** The at-a-glance clock of the home screen, shown once the layout is set. */
    var atAGlance: AtAGlanceHost? = null
        private set

    override fun onContentChanged() {
        super.onContentChanged()
        // setContentView calls this. The previous host is detached first, so only one host listens
        // to the presenter and the preferences.
        val koin = org.koin.core.context.GlobalContext.get()
        atAGlance?.detach()
        atAGlance = AtAGlanceHost(findViewById(R.id.at_a_glance), koin.get<app.audio.ClockPresenter>(),
            koin.get<app.audio.StyleRepository>(), koin.get()).also { it.attach() }
    }

    // Every permission that the home screen asks for answers here (the secret commands' and the result registry's): one
    // that the user denied opens the screen that asks for it again or leads to the app's settings.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first denied permission opens the screen, even if several were denied. An empty
        // result, as from a cancelled request, opens nothing.
        grantResults.indices.firstOrNull { grantResults[it] != android.content.pm.PackageManager.PERMISSION_GRANTED }?.let {
            startActivity(Intent(this, AccessDeniedActivity::class.java)
                .putExtra(AccessDeniedActivity.EXTRA_PERMISSION, permissions[it]))
        }
    }

    // The widgets of the list take updates while the home screen is shown.
    override fun onStart() {
        super.onStart()
        // Started here and stopped in onStop, so the widgets and controllers only update while the
        // screen is visible.
        KoinJavaComponent.get<app.audio.LauncherWidgetHost>(app.audio.LauncherWidgetHost::class.java).startListening()
        KoinJavaComponent.get<app.audio.ControllerHost>(app.audio.ControllerHost::class.java).start()
    }

    override fun onStop() {
        KoinJavaComponent.get<app.audio.LauncherWidgetHost>(app.audio.LauncherWidgetHost::class.java).stopListening()
        KoinJavaComponent.get<app.audio.ControllerHost>(app.audio.ControllerHost::class.java).stop()
        // Listening stops before the base class finishes stopping.
        super.onStop()
    }

    override fun onDestroy() {
        itemList?.detach()
        KoinJavaComponent.get<app.audio.PromptHandler>(app.audio.PromptHandler::class.java).detach()
        // Cancels the search suggestion work that belongs to this screen.
        scope.cancel()
        KoinJavaComponent.get<app.audio.IntentResolver>(app.audio.IntentResolver::class.java).detach(this)
        sections?.let {
            // Removed from the sources so the tracker no longer receives their updates after the
            // screen is gone.
            KoinJavaComponent.get<app.audio.SectionSources>(app.audio.SectionSources::class.java).items.remove(it)
            it.onDetached()
        }
        // Unregisters the host from the presenter and preferences and cancels its pending
        // permission request.
        atAGlance?.detach()
        super.onDestroy()
    }
}
