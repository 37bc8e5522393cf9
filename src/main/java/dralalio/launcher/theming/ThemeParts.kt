package dralalio.launcher.theming

import android.content.Context
import android.content.SharedPreferences
import app.audio.LauncherScope
import app.audio.ThemeController
import common.Analytics
import common.AppContext
import common.BroadcastHub
import common.BroadcastHubImpl
import common.JsonCodec
import common.RefreshHub
import common.RefreshHubImpl
import common.ValueChangedDispatcher
import common.ValueChangedListener
import org.koin.dsl.bind
import org.koin.dsl.module

/** The theme's parts in the registry: the wallpaper theme manager (the ThemeController) and the hubs it listens to. */
val themeParts = module {
    // Each single is made once, on first request, and shared by every later get().
    single { JsonCodec() }
    single<BroadcastHub> { BroadcastHubImpl(get()) }
    single<RefreshHub> { RefreshHubImpl() }
    single<ValueChangedListener> { ValueChangedDispatcher() }
    single { Analytics() }
    // There is one manager, also bound as ThemeController. get<ThemeController>() returns this
    // same instance, which HomeActivity casts back to WallpaperThemeManager.
    single {
        WallpaperThemeManager(get<LauncherScope>(), get<Context>(), get<SharedPreferences>(), get(),
            AppContext(get(), get()), get(), get(), get(), get())
    } bind ThemeController::class
}
