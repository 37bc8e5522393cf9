package dralalio.launcher

import android.content.Context
import android.graphics.Path
import android.view.ContextThemeWrapper
import android.content.SharedPreferences
import app.audio.ActionsController
import app.audio.AppCategoryRepository
import app.audio.DefaultIconRepository
import app.audio.IconConfig
import app.audio.AppHost
import app.audio.AppLaunchHandler
import app.audio.AppsManager
import app.audio.DefaultAssets
import app.audio.ErrorReporter
import app.audio.HiddenAppsContent
import app.audio.SheetController
import app.audio.IconPack
import app.audio.IconPackSettings
import app.audio.IntentResolver
import app.audio.ItemRepository
import app.audio.KeyEventRevenueStore
import app.audio.LaunchHistory
import app.audio.LauncherAppsProvider
import app.audio.LauncherComponent
import app.audio.LauncherScope
import app.audio.LauncherServicesImpl
import app.audio.LazyValue
import app.audio.LocationProvider
import app.audio.Notifier
import app.audio.PackageUsageTracker
import app.audio.PermissionHelperImpl
import app.audio.PrefsStore
import app.audio.RefreshTimer
import app.audio.ResourceIcon
import app.audio.SesameBridgeImpl
import app.audio.SettingsImpl
import app.audio.ShortcutExecutor
import app.audio.ShortcutIconResolver
import app.audio.ShortcutLauncher
import app.audio.ShortcutsRepository
import app.audio.Sidebar
import app.audio.Tracker
import app.audio.UsageRecorderImpl
import app.audio.UserManagerImpl
import common.Analytics
import org.koin.dsl.module

/**
 * The parts of the home item list that no module body registers: the built-in icon pack and its categories, and the
 * launch handler that its items are launched through, with the parts it is built from.
 */
val launchParts = module {
    single { AppCategoryRepository() }
    // The icon size setting, which the settings' slider reloads and the home list's icons follow.
    single { IconConfig(get()) }
    single { DefaultIconRepository() }
    // Registered as IconPack, so get<IconPack>() finds it and get<ShortcutIconResolver>() does
    // not.
    single<IconPack> {
        val context = get<Context>()
        // The size is read once, when the pack is first requested. A later change of resources
        // does not reach this single.
        val size = context.resources.getDimensionPixelSize(R.dimen.home_item_icon_size)
        // The wrapper gives the pack the icon-pack theme without changing the application's theme.
        ShortcutIconResolver(IconPackSettings(), context.packageName, ContextThemeWrapper(context, R.style.IconPackTheme),
            size, Path())
    }
    single { IntentResolver() }
    // Analytics is optional: with none registered, getOrNull gives null and the recorder gets
    // null.
    single { UsageRecorderImpl(get(), get(), getOrNull<Analytics>(), get()) }
    single { AppHost(UserManagerImpl(get())) }
    single { DefaultAssets(ResourceIcon(R.drawable.ic_ip_act_folder, null)) }
    single { ShortcutExecutor(get()) }
    single { SheetController() }
    single { app.audio.SectionSources() }
    single { HiddenAppsContent(get()) }
    // The helpers built inline belong to this handler alone. The recorder is the shared single.
    // The location provider is looked up only when the LazyValue runs its block.
    single {
        val context = get<Context>()
        AppLaunchHandler(
            context, get<LauncherScope>(), get<SharedPreferences>(), SettingsImpl(get()),
            AppsManager(LauncherAppsProvider(context)), ActionsController(context, get()), get<UsageRecorderImpl>(),
            ItemRepository(get()), SesameBridgeImpl(context), ErrorReporter, LazyValue { get<LocationProvider>() },
            LazyValue { null }, LaunchHistory(), Tracker(), Notifier(), PrefsStore(), Sidebar(), RefreshTimer(),
            LauncherComponent(), PermissionHelperImpl(context), ShortcutsRepository(), PackageUsageTracker(), get(),
            get<KeyEventRevenueStore>(), LauncherServicesImpl(ShortcutLauncher(context)),
        )
    }
}
