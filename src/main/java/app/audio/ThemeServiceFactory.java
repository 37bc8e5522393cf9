/*
 * A task whose invoke resolves one service from the ThemesActivity's ServiceLocator. The service
 * type is picked by the index fixed at construction. Each invoke does a new lookup and passes null
 * for both extra arguments, so this class keeps no result of its own.
 */
package app.audio;

import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemesActivity;

/**
 * Resolves the service selected by {@code index} from the activity's service locator.
 */
public final class ThemeServiceFactory implements Task {
    public final ThemesActivity activity;
    /**
     * Values 0 to 15 select a specific service type; any other value, including a negative one,
     * selects ThemeSettings through the default branch.
     */
    public final int index;

    public ThemeServiceFactory(ThemesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The locator is fetched from the activity on every call rather than stored, so each
        // invoke sees whatever the activity's locator holds at that moment. For example, index 2
        // asks for PriceFormatter.
        switch (this.index) {
            case 0:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(ContactTracker.class), null, null);
            case 1:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(StyleRepository.class), null, null);
            case 2:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(PriceFormatter.class), null, null);
            case 3:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(StyleDispatcher.class), null, null);
            case 4:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(StyleErrorHandler.class), null, null);
            case 5:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(SettingsStore.class), null, null);
            case 6:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(Format.class), null, null);

            case 7:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(ContactSource.class), null, null);
            case 8:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(ClockSource.class), null, null);
            case 9:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(NotificationHelper.class), null, null);
            case 10:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(WidgetProvider.class), null, null);
            case 11:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(ThemeCatalog.class), null, null);
            case 12:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(FontCache.class), null, null);
            case 13:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(WallpaperStore.class), null, null);
            case 14:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(IconPack.class), null, null);
            case 15:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(Language.class), null, null);
            // This branch handles every index outside 0 to 15, so both -1 and 16 resolve
            // ThemeSettings instead of failing.
            default:
                return ServiceLocator.from(this.activity)
                        .get(TypeRef.of(ThemeSettings.class), null, null);
        }
    }
}
