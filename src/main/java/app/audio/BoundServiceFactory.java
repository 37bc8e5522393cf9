package app.audio;

import kotlin.jvm.functions.Function2;

/**
 * The definition lambdas of TaskProcessor's services that are also bound as a listener type: the id picks
 * the service it builds.
 */
public final class BoundServiceFactory implements Function2<Object, Object, Object> {
    public final int id;

    public BoundServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Ids 19 to 28 each build a service; any other id builds a ThemeApplier.
        switch (this.id) {
            case 19:
                return new MediaController();
            case 20:
                return new LocationTracker();
            case 21:
                // The battery monitor takes the ClockPresenter, looked up in the registry passed
                // as scope.
                return new BatteryMonitor(((ServiceRegistry) scope).get(ClockPresenter.class));
            case 22:
                return new ScreenStateMonitor();
            case 23:
                return new DownloadTracker();
            case 24:
                return new LaunchTracker();
            case 25:
                return new PackageWatcher();
            case 26:
                return new NotificationTracker();
            case 27:
                return new SearchIndexer();
            case 28:
                return new CalendarSync();
            default:
                return new ThemeApplier();
        }
    }
}
