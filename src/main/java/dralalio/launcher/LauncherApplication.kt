package dralalio.launcher

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.audio.AppCategoryRepository
import app.audio.AppConfig
import app.audio.CalendarConfig
import app.audio.CalendarDependencies
import app.audio.CalendarFetcher
import app.audio.CalendarRepository
import app.audio.CategoryDatabaseSource
import app.audio.ChangeEvent
import app.audio.ClockSource
import app.audio.CommandRegistry
import app.audio.ComponentRegistrar
import app.audio.DateFormats
import app.audio.EventStore
import app.audio.FlagStore
import app.audio.FontCatalog
import app.audio.InstalledAppsSync
import app.audio.LoaderModel
import app.audio.ForecastStore
import app.audio.LauncherScope
import app.audio.LocationProvider
import app.audio.LocationProviderImpl
import app.audio.LocationStore
import app.audio.NetworkClient
import app.audio.PermissionMonitor
import app.audio.ProBilling
import app.audio.ReceiverTaskQueue
import app.audio.RegistryHolder
import app.audio.StyleDispatcher
import app.audio.StyleDispatcherImpl
import app.audio.SystemClockSource
import app.audio.ViewPreferences
import app.audio.ViewPreferencesImpl
import app.audio.WeatherConfig
import app.audio.WeatherRepository
import androidx.work.Configuration
import dralalio.launcher.theming.themeParts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The launcher's application: its start-up builds the service registry and starts it, with the app's Context in it.
 * It gives WorkManager its configuration, which initialises WorkManager on its first use.
 */
open class LauncherApplication : Application(), Configuration.Provider {
    /**
     * An empty builder gives WorkManager its default settings.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Set before startKoin, so whatever start-up reads through RegistryHolder sees the
        // registry the last module is built from.
        RegistryHolder.registry = ComponentRegistrar.registry
        // The application itself is registered as Context, so every get<Context>() receives it.
        val context = module { single<Context> { this@LauncherApplication } }
        // startKoin works once per process. A second call throws, so this start-up must not run
        // twice.
        val koin = startKoin { modules(context, clockParts, themeParts, appsParts, launchParts, commandParts, widgetParts, mediaParts, ComponentRegistrar.registry.toModule()) }.koin
        // Singles are lazy: this get builds the sync with the parts it needs, then start runs it.
        koin.get<InstalledAppsSync>().start()
        // The app-category database is the app's own data: the icon pack's categories are filled from it at start.
        koin.get<LauncherScope>().launch {
            koin.get<AppCategoryRepository>().load(CategoryDatabaseSource(resources), R.raw.app_categories)
        }
    }
}

/** The parts of the installed-apps sync, which starts with the app. */
val appsParts = module {
    single { LoaderModel(get(), get(), get()) }
    single { ReceiverTaskQueue(get()) }
    single { InstalledAppsSync(get(), get(), get()) }
}

/** The parts that the at-a-glance presenter and the web suggestions are built from, which no module body registers. */
val clockParts = module {
    single { LauncherScope() }
    // Bound to the ClockSource type only, so parts must ask for ClockSource.
    single<ClockSource> { SystemClockSource(get()) }
    // The Pro status that gated features follow starts as the store's answer (the themes screen asks again).
    single<StyleDispatcher> { StyleDispatcherImpl().apply { publish(ChangeEvent(ProBilling.isProPurchased())) } }
    single<ViewPreferences> { ViewPreferencesImpl() }
    single<LocationProvider> { LocationProviderImpl() }
    single { DateFormats() }
    single { AppConfig(get()) }
    single { NetworkClient(get()) }
    single { PermissionMonitor(get()) }
    single { CommandRegistry() }
    single {
        val context = get<Context>()
        // The last two arguments are always null. The stores, repository and IO dispatcher are
        // made for this config alone.
        WeatherConfig(get<LauncherScope>(), context, get<SharedPreferences>(), get(), LocationStore(get()), get(),
            ForecastStore(), get(), Dispatchers.IO, WeatherRepository(), get<FontCatalog>(), context.resources, null, null)
    }
    single {
        val context = get<Context>()
        CalendarConfig(get<LauncherScope>(), context, get<SharedPreferences>(), get(), get(),
            CalendarRepository(context.contentResolver), Dispatchers.IO, get(), get<FontCatalog>(), EventStore())
    }
    single {
        val context = get<Context>()
        // FlagStore and the dependencies are built for this fetcher alone.
        CalendarFetcher(get(), FlagStore(), get(),
            CalendarDependencies(get<LauncherScope>(), context, get<SharedPreferences>(), context.contentResolver))
    }
}
