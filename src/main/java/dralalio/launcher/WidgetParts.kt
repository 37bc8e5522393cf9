package dralalio.launcher

import app.audio.DefaultWidgetState
import app.audio.IconSourceImpl
import app.audio.SuggestionProvider
import app.audio.WidgetSuggestionProvider
import app.audio.LauncherScope
import app.audio.LauncherWidgetHost
import app.audio.WidgetDao
import app.audio.WidgetState
import dralalio.launcher.backup.widgets.WidgetRestorer
import org.koin.dsl.module

/**
 * The parts of the home screen's widgets: their table, the widget host, the restorer, the hosting state, the widgets
 * that can be added and the icon source their list follows.
 */
val widgetParts = module {
    single { WidgetDao(get(), get()) }
    // A fixed host id keeps widget ids allocated by earlier runs bound to this host.
    single { LauncherWidgetHost(get(), LauncherWidgetHost.HOST_ID) }
    single { WidgetRestorer(get(), get(), get(), get<LauncherScope>()) }
    // Bound to WidgetState and SuggestionProvider, so callers must ask for those types, not the
    // implementations.
    single<WidgetState> { DefaultWidgetState(get(), get()) }
    single<SuggestionProvider> { WidgetSuggestionProvider(get()) }
    single { IconSourceImpl() }
}
