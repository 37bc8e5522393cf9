package app.audio;

import kotlin.jvm.functions.Function2;

/** The definition lambdas of ModuleBinder's settings and list stores: the id picks the store it builds. */
public final class StoreFactory implements Function2<Object, Object, Object> {
    public final int id;

    public StoreFactory(int id) {
        this.id = id;
    }

    /**
     * Needs nothing from the registry, since scope and parameters are never read.
     */
    @Override
    public final Object invoke(Object scope, Object parameters) {
        switch (this.id) {
            case 0:
                return new LauncherSettingsImpl();
            case 1:
                return new DrawerStore();
            case 2:
                return new SearchStore();
            case 3:
                return new AppStore();
            // Any id other than 0 to 3, negatives included, builds a WeatherStore.
            default:
                return new WeatherStore();
        }
    }
}
