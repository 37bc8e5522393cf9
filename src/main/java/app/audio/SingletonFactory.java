package app.audio;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.categorization.FolderStore;
import kotlin.jvm.functions.Function2;

/** The definition lambdas of ModuleBinder's single components: the id picks the component it builds. */
public final class SingletonFactory implements Function2<Object, Object, Object> {
    public final int id;

    public SingletonFactory(int id) {
        this.id = id;
    }

    /**
     * Each call builds a new instance. Dependencies are looked up in the registry at that moment,
     * so they must already be registered.
     */
    @Override
    public final Object invoke(Object scope, Object parameters) {
        // scope must be the ServiceRegistry; parameters is never read.
        ServiceRegistry registry = (ServiceRegistry) scope;
        switch (this.id) {
            case 11:
                return new NotificationCenter();
            case 12:
                return new WallpaperManager2();
            case 13:
                return new SharedPreferenceStore(registry.get(SharedPreferences.class), registry.get(LauncherScope.class));
            case 14:
                // Not built here: the clipboard service is taken from the context as the platform
                // gives it.
                return registry.get(Context.class).getSystemService(ClipboardManager.class);
            case 15:
                return new LabelStore();
            case 16:
                return new ClockTimeFormatter(registry.get(Context.class), registry.get(ClockSource.class),
                        registry.get(PreferenceStore.class));
            case 17:
                return new TaskStore();
            case 18:
                return new SyncStore();
            case 19:
                return new RecentStore();
            case 20:
                return new GridStore();
            case 21:
                return new WidgetStore();
            case 22:
                return new HistoryStore();
            case 23:
                return new ConnectivityHolder(registry.get(Context.class));
            case 24:
                return new Deferred();
            case 25:
                return new ColorStore();
            case 26:
                return new IconCacheStore();
            case 27:
                return new FolderStore();
            case 28:
                return new DockStore();
            // Every id outside 11 to 28, such as 0 or 29, builds an ExportStore instead of
            // failing.
            default:
                return new ExportStore();
        }
    }
}
