package app.audio;

import kotlin.jvm.functions.Function2;

import dralalio.launcher.categorization.FolderStore;
import dralalio.launcher.categorization.GridController;

/** The factories of the bound singletons that ActionDispatcher's module bodies register, chosen by id. */
public final class BindingKey implements Function2<Object, Object, Object> {
    public final int id;

    public BindingKey(int id) {
        this.id = id;
    }

    /** Builds the component that the definition holding this factory names; the scope is the registry. */
    @Override
    public Object invoke(Object scope, Object parameters) {
        // Each call builds a new instance; ids outside 0 to 10 throw IllegalArgumentException. The
        // ids have to match those the module bodies register.
        switch (id) {
            case 0:
                return new FolderStore();
            case 1:
                return new SearchIndex();
            case 2:
                return new GridController();
            case 3:
                return new GestureStore();
            case 4:
                return new BackupService();
            case 5:
                return new BarStore();
            case 6:
                return new BoxStore();
            case 7:
                return new DesktopLayout();
            case 8:
                return new HotseatStore();
            case 9:
                return new TaskbarStore();
            case 10:
                return new StateStore();
            default:
                throw new IllegalArgumentException("No component for factory " + id);
        }
    }
}
