package app.audio;

import kotlin.jvm.functions.Function2;

/** The factories of the singletons that ActionDispatcher's module bodies register, chosen by id. */
public final class IndexedFactory implements Function2<Object, Object, Object> {
    public final int id;

    public IndexedFactory(int id) {
        this.id = id;
    }

    /** Builds the component that the definition holding this factory names; the scope is the registry. */
    @Override
    public Object invoke(Object scope, Object parameters) {
        // parameters is not read. Any id not listed, such as 9 to 13, throws
        // IllegalArgumentException. Every call makes a new instance.
        switch (id) {
            case 6:
                return new SettingsStore();
            case 7:
                return new ShiftStore();
            case 8:
                return new ThemeStore();
            case 14:
                return new FontStore();
            case 15:
                return new ColorStore();
            case 16:
                return new EffectStore();
            case 17:
                return new AnimationStore();
            case 18:
                return new NotificationStore();
            case 19:
                return new MenuStore();
            case 20:
                return new PermissionStore();
            case 21:
                return new BadgeStore();
            case 22:
                return new ShortcutStore();
            case 23:
                return new ClockStore();
            case 24:
                return new WallpaperStore();
            case 25:
                // IconLoader and IconCache.clear must reach the same instance through Koin, so
                // this definition has to stay a single one.
                return new IconCache();
            case 26:
                return new DrawerStore();
            default:
                throw new IllegalArgumentException("No component for factory " + id);
        }
    }
}
