package app.audio;

import dralalio.launcher.categorization.FolderStore;
import kotlin.jvm.functions.Function2;

/** The definition lambdas of TaskProcessor's storage types, one id per store in registration order. */
public final class SharedServiceFactory implements Function2<Object, Object, Object> {
    public final int id;

    public SharedServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Ids 0 to 4 build the first five stores. Every other id, negative ones too, builds a
        // HistoryStore.
        switch (this.id) {
            case 0:
                return new SettingsStore();
            case 1:
                return new UsageStore();
            case 2:
                return new FolderStore();
            case 3:
                return new WidgetStore();
            case 4:
                return new ShortcutStore();
            default:
                return new HistoryStore();
        }
    }
}
