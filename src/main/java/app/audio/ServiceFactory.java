package app.audio;

import android.content.Context;
import dralalio.launcher.categorization.AppCatalog;
import kotlin.jvm.functions.Function2;

/** The definition lambdas of the main launcher module (TaskProcessor 18): the id picks the service it builds. */
public final class ServiceFactory implements Function2<Object, Object, Object> {
    public final int id;

    /** The context of the in-app review service (TaskRunner 2); null for the module's lambdas. */
    public final Context context;

    public ServiceFactory(int id) {
        this.id = id;
        // Without a context, these ids build their components from the scope alone.
        this.context = null;
    }

    /** The in-app review service of the context (TaskRunner 2, which shares this name): not one of the module's lambdas. */
    public ServiceFactory(Context context) {
        // No case of invoke matches -1.
        this.id = -1;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // The id decides the built type. Every id not listed, including -1 from the context
        // constructor, builds an IconLoader.
        switch (this.id) {
            case 0:
                return new SuggestionEngine();
            case 1:
                return new SurveyScheduler();
            case 2:
                return new FeedbackCollector();
            case 3:
                return new Releaser();
            case 4:
                return new DebugInspector();
            case 5:
                return new ClockProvider();
            case 6:
                return new WallpaperController();
            case 7:
                return new BadgeCounter();
            case 8: {
                // The engine chosen in the settings, or the first of the list ("None").
                WebSearchSuggestions suggestions = ((ServiceRegistry) scope).get(WebSearchSuggestions.class);
                SearchEngine selected = suggestions.getSelectedEngine();
                // An empty engine list would make get(0) throw when nothing is selected.
                return selected != null ? selected : suggestions.getEngines().get(0);
            }
            case 9:
                return new ContactSource();
            case 10: {
                // The clock styles: the settings hold the current one, the font service serves their fonts.
                ServiceRegistry registry = (ServiceRegistry) scope;
                // SharedPreferences and Context must be registered in the same scope. A new
                // RemoteFontService is made on every call.
                return new StyleRepository(registry.get(android.content.SharedPreferences.class),
                        registry.get(android.content.Context.class).getResources(), new RemoteFontService());
            }
            case 11:
                return new ColorExtractor();
            case 12:
                return new FontProvider();
            case 13:
                return new AppCatalog();
            case 14:
                return new BackupService();
            case 15:
                return new RestoreService();
            case 16:
                return new ExportService();
            case 17:
                return new ImportService();
            case 18:
                return new PermissionChecker();
            case 19:
                return new HomeRoleChecker();
            case 20: {
                // Built the way ClockPresenter builds its own weather source, from the registered
                // weather configuration.
                WeatherConfig config = ((ServiceRegistry) scope).get(WeatherConfig.class);
                // Many of these arguments may share a type, so reordering them can still compile
                // while mixing the values up.
                return new WeatherSource(config.scope, config.appContext, config.preferences, config.clock,
                        config.locationStore, config.commands, config.forecastStore, config.permissions,
                        config.dispatcher, config.repository, config.formatter, config.resources,
                        config.scheduler, config.cache);
            }
            case 21:
                return new ClipboardWatcher();
            case 22:
                return new KeyboardController();
            case 23:
                return new AnimationController();
            case 24:
                return new RetryOwner();
            case 25:
                return new TransitionController();
            case 26:
                return new ErrorCollector();
            case 27:
                return new LogBuffer();
            case 28:
                return new StartupCoordinator();
            default:
                return new IconLoader();
        }
    }
}
