package dralalio.launcher

import android.content.Context
import app.audio.AppCategorizer
import app.audio.AppScope
import app.audio.AppsCache
import app.audio.ApplicationVersion
import app.audio.ArcadeDependencies
import app.audio.BackgroundJobs
import app.audio.BackupCreator
import app.audio.CrashReportSettings
import app.audio.CrashTester
import app.audio.DataRepository
import app.audio.DebugFlags
import app.audio.DebugMenu
import app.audio.DemoDependencies
import app.audio.ErrorReporter
import app.audio.FeatureUtils
import app.audio.HapticsHelper
import app.audio.IconCache
import app.audio.IconShapePicker
import app.audio.InstalledApps
import app.audio.LabelCache
import app.audio.LayoutEditor
import app.audio.LockScreenSettings
import app.audio.NotificationDebugger
import app.audio.NotificationPoster
import app.audio.NotificationSummary
import app.audio.NotificationTools
import app.audio.OverlayHost
import app.audio.OverlayProviderHolder
import app.audio.PurchaseState
import app.audio.RemoteFlags
import app.audio.ScreenTimeRepository
import app.audio.SearchIndex
import app.audio.SearchTester
import app.audio.SendChannel
import app.audio.ShortcutRepository
import app.audio.SyncManager
import app.audio.ThemeManager
import app.audio.TipsManager
import app.audio.ToggleHelper
import app.audio.UUIDManager
import app.audio.UsageAccess
import app.audio.UsageStatsRefresher
import app.audio.UserProfiles
import app.audio.WellbeingReporter
import app.audio.WellbeingSettings
import app.audio.WidgetHost
import app.audio.WidgetLayout
import app.audio.WidgetsFactory
import org.koin.dsl.module

/** The parts that the secret commands (SecretCommandHelper) reach, which no module body registers. */
val commandParts = module {
    // Each single is built once, on its first request, and shared after. get() resolves an
    // argument by its parameter type, so that type must be registered in one of the modules
    // started together.
    single { SendChannel() }
    single { AppScope() }
    // ErrorReporter is an object, so the registry hands out that one instance and builds nothing.
    single { ErrorReporter }
    single { DebugFlags(get()) }
    single { DebugMenu(get(), get()) }
    single { DataRepository(get()) }
    single { SyncManager() }
    single { UUIDManager(get()) }
    // The explicit type makes the AppScope single the scope argument.
    single { WidgetsFactory(get<AppScope>(), get(), get()) }
    // The home screen, controller and pages are built here, not registered, so they belong to this
    // FeatureUtils alone.
    single { FeatureUtils(FeatureUtils.HomeScreen(FeatureUtils.Controller(FeatureUtils.Pages(), get()))) }
    single { OverlayProviderHolder() }
    single { OverlayHost() }
    single { PurchaseState(get<AppScope>()) }
    single { ToggleHelper() }
    single { ApplicationVersion(get()) }
    single { NotificationPoster(get()) }
    // The debugger and its store are made for this NotificationTools only.
    single { NotificationTools(NotificationDebugger(get(), NotificationDebugger.Store(get()), get())) }
    single { LabelCache(get(), get()) }
    single { UserProfiles(get()) }
    single { AppsCache() }
    single { TipsManager(get()) }
    single { BackgroundJobs(get()) }
    single { ThemeManager(get()) }
    single { CrashTester() }
    single { WidgetLayout(get()) }
    single { LayoutEditor(get(), get()) }
    single { ShortcutRepository(get()) }
    single { WidgetHost(get(), get()) }
    single { CrashReportSettings(get()) }
    single { HapticsHelper(get()) }
    single { RemoteFlags(get()) }
    single { BackupCreator(get(), get()) }
    single { UsageAccess(get()) }
    single { DemoDependencies(get<AppScope>(), get(), get(), get(), get()) }
    single { LockScreenSettings(get()) }
    single { SearchTester(get<AppScope>(), get(), get()) }
    single { InstalledApps(get()) }
    single { AppCategorizer() }
    // The third argument is always null, not looked up.
    single { ArcadeDependencies(get(), get<AppScope>(), null, get(), get(), get(), get(), get()) }
    single { IconShapePicker(get(), get()) }
    single { WellbeingSettings(get()) }
    single { WellbeingReporter(get()) }
    // The Context is the application itself, registered at start-up.
    single { NotificationSummary(get<Context>(), get()) }
    single { ScreenTimeRepository(get()) }
    single { UsageStatsRefresher(get()) }
}
