package app.audio;

import android.content.Context;
import android.preference.PreferenceManager;
import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

/**
 * The definition lambdas of the storage module (ModuleBinder 26) that ModuleBinder calls ServiceFactory, a
 * name that TaskProcessor's module uses for other lambdas: the id picks the component it builds.
 */
public final class StorageServiceFactory implements Function2<Object, Object, Object> {
    public final int id;

    public StorageServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // scope must be the ServiceRegistry; parameters is never read.
        ServiceRegistry registry = (ServiceRegistry) scope;
        switch (this.id) {
            case 10:
                return new KeyEventRevenueStore();
            case 11:
                return new StorageModule();
            case 12:
                // Not built here: the shared default Json instance is handed out.
                return Json.Default;
            case 13:
                return new Database(registry.get(Context.class));
            case 14:
                // This is the context's default preferences file, which the platform caches, so
                // repeated calls share one object.
                return PreferenceManager.getDefaultSharedPreferences(registry.get(Context.class));
            case 15:
                return registry.get(Context.class).getPackageManager();
            case 16:
                return new ShortcutStore();
            case 17:
                return new GestureStore();
            // Every id outside 10 to 17 builds a BackupStore.
            default:
                return new BackupStore();
        }
    }
}
