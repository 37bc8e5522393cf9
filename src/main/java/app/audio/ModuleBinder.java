/*
 * Runs one of many unrelated single-argument jobs, picked by an integer fixed at construction:
 * character tests that return a Boolean, service registration into a ServiceRegistry, dialog setup
 * on a DialogHost, JSON and text formatting, and small state changes. The argument is cast to
 * whatever type the chosen branch expects, so pairing a kind with the wrong argument fails with a
 * ClassCastException. Branches that only cause side effects return Unit.INSTANCE. Kinds 7 and 26
 * create further instances of this class (kinds 8, 9 and 27 to 29) and pass them to
 * ProviderBinder.bind as callbacks, and kind 22 passes a kind 20 instance on, so these kind
 * numbers depend on each other.
 */
package app.audio;

import kotlin.Unit;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.R;
import dralalio.launcher.categorization.FolderStore;
import dralalio.launcher.savesystem.Database;

import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Function object whose {@link #kind} selects which body {@link #invoke} runs: character
 * predicates, service bindings, dialog setup and small formatting helpers.
 */
public final class ModuleBinder implements Handler {
    /**
     * Set only by the constructor and never changed, so one instance always runs the same branch
     * of invoke. Any value without its own case, negative numbers included, runs the default
     * branch.
     */
    public final int kind;

    /**
     * Entry point for every kind. The result type depends on the branch: Boolean for the character
     * tests, String for the formatting kinds, the ViewModels.handle result for kind 0, and Unit
     * for the rest.
     */
    @Override
    public final Object invoke(Object obj) {
        // Starts false and is set to true only by the character tests in kinds 3 and 6. Each call
        // gets a fresh value, so an earlier call cannot leave it true.
        boolean matches = false;
        // Shared return value for every branch that works only through side effects.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Passes the holder's resource name, together with the secondary box background
                // drawable, to IconResources.tint and returns whatever ViewModels.handle makes of
                // the result.
                return ViewModels.handle(IconResources.tint(((DrawableHolder) obj).resourceName, R.drawable.box_background_secondary));
            case 1:
                // Kinds 1 and 2 apply the same test, true only for a hyphen. Which one a caller
                // gets depends only on the number it constructed.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 2:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 3:
                char charValue = ((Character) obj).charValue();
                // Accepts both cases of the letter, so 'T' and 't' give true and any other
                // character gives false.
                if (charValue == 'T' || charValue == 't') {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 4:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 5:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 6:
                char charValue2 = ((Character) obj).charValue();
                // The range ends before ':' because that character directly follows '9' in ASCII,
                // so exactly '0' to '9' pass. For example '7' gives true, while '/' (just below
                // '0') and ':' both give false.
                if ('0' <= charValue2 && charValue2 < ':') {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 7:
                ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
                // Each of the four services is wrapped in a ProviderDefinition with a
                // SingletonFactory and no qualifier, added through Providers.register, and then
                // bound. The factory number decides what gets built.
                Provider provider = Providers.register(new ProviderDefinition(TypeRef.of(PreferenceStore.class), null, new SingletonFactory(13), 1), serviceRegistry);
                ProviderBinder.bind(new Binding(serviceRegistry, provider), null);
                Provider provider2 = Providers.register(new ProviderDefinition(TypeRef.of(ClipboardManager.class), null, new SingletonFactory(14), 1), serviceRegistry);
                ProviderBinder.bind(new Binding(serviceRegistry, provider2), null);
                Provider provider3 = Providers.register(new ProviderDefinition(TypeRef.of(NotificationCenter.class), null, new SingletonFactory(11), 1), serviceRegistry);
                // The kind 8 callback adds NotificationSource to this definition's secondary
                // types, so NotificationCenter can also be looked up under that type.
                // PreferenceStore and ClipboardManager get a null callback and keep only their
                // primary type.
                ProviderBinder.bind(new Binding(serviceRegistry, provider3), new ModuleBinder(8));
                Provider provider4 = Providers.register(new ProviderDefinition(TypeRef.of(WallpaperManager2.class), null, new SingletonFactory(12), 1), serviceRegistry);
                // The kind 9 callback likewise lets WallpaperManager2 also be resolved as
                // WallpaperSource.
                ProviderBinder.bind(new Binding(serviceRegistry, provider4), new ModuleBinder(9));
                return unit;
            case 8:
                ProviderDefinition providerDefinition = (ProviderDefinition) obj;
                // Builds a new collection with CollectionUtils.plus and assigns it back, rather
                // than changing the existing one. Only this definition's secondaryTypes field is
                // changed.
                providerDefinition.secondaryTypes = CollectionUtils.plus(providerDefinition.secondaryTypes, TypeRef.of(NotificationSource.class));
                return unit;
            case 9:
                ProviderDefinition providerDefinition2 = (ProviderDefinition) obj;
                providerDefinition2.secondaryTypes = CollectionUtils.plus(providerDefinition2.secondaryTypes, TypeRef.of(WallpaperSource.class));
                return unit;
            case 10:
                DialogHost dialogHost = (DialogHost) obj;
                Context context = dialogHost.context;
                // The message text comes from two string resources combined by
                // showTextFromResource. The remaining numeric arguments here and in the
                // setDialogParams call are passed through as written.
                DialogBuilders.setMessage(dialogHost, CoroutineHelpers.showTextFromResource(context, R.string.account_please_enter_email, dialogHost, R.string.invite_provide_email), 6);
                // The positive button reads Continue. A null action is passed, so this call
                // attaches no ActionSpec.
                DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_continue), null, false, false, null, 62);
                return unit;
            case 11:
                DialogHost dialogHost2 = (DialogHost) obj;
                Context context2 = dialogHost2.context;
                DialogBuilders.setMessage(dialogHost2, CoroutineHelpers.showTextFromResource(context2, R.string.invite_accepting_failed_title, dialogHost2, R.string.invite_accepting_failed_restricted), 6);
                // Unlike kind 10, the Learn more button carries an ActionSpec, which is the only
                // change needed for the button to trigger an action when pressed.
                DialogBuilders.setDialogParams(dialogHost2, context2.getText(R.string.button_learn_more), null, false, false, new ActionSpec(3, 2, null), 30);
                return unit;
            case 12:
                DialogHost dialogHost3 = (DialogHost) obj;
                dialogHost3.setTitle(dialogHost3.context.getText(R.string.loading));
                // The title shows a loading text and the dialog shows a progress indicator instead
                // of a message.
                DialogBuilders.showProgress(dialogHost3);
                // Turning cancelable off means the user cannot dismiss this loading dialog.
                // Whatever shows it must also close it, or it stays on screen.
                dialogHost3.config.cancelable = false;
                return unit;
            case 13:
                DialogHost dialogHost4 = (DialogHost) obj;
                Context context3 = dialogHost4.context;
                dialogHost4.setTitle(context3.getText(R.string.button_set_as_default));
                // Adds a header image to the set-as-default dialog. The text and retry label come
                // from showTextAndGet, and a second Not now button is added after the main
                // parameters are set.
                DialogBuilders.setHeaderImage(dialogHost4, R.drawable.ic_ip_act_home, 2);
                DialogBuilders.setDialogParams(dialogHost4, CoroutineHelpers.showTextAndGet(context3, R.string.set_default_launcher_failed_to_set_dialog_message, dialogHost4, 6, R.string.purchase_failed_button_retry), null, false, false, null, 62);
                DialogBuilders.addButton(dialogHost4, context3.getText(R.string.button_not_now), null, 6);
                return unit;
            case 14:
                DialogHost dialogHost5 = (DialogHost) obj;
                Context context4 = dialogHost5.context;
                CharSequence showTextFromResource = CoroutineHelpers.showTextFromResource(context4, R.string.pref_switch_launcher, dialogHost5, R.string.niagara_launcher);
                // The preview layout gets a ContentListener that holds both a ShortcutPreview and
                // the text built just above, so the text has to be built before the layout is set.
                dialogHost5.setContentLayout(R.layout.dialog_content_shortcut_preview, new ContentListener(new ShortcutPreview(2, 1, null), showTextFromResource));
                DialogBuilders.setDialogParams(dialogHost5, CoroutineHelpers.showTextAndGet(context4, R.string.error_shortcut_not_default, dialogHost5, 6, R.string.button_okay), null, false, false, null, 62);
                // Clears the dialog's listener after the parameters are set. Kind 24 does the
                // same.
                dialogHost5.setListener(null);
                return unit;
            case 15:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                // The statement is run once with no bound parameters and deletes every row of the
                // named table.
                DatabaseStatement statement = databaseConnection.prepare("DELETE FROM ".concat("Oc"));
                // The finally block closes the statement even when execute throws, so a failed
                // delete still releases it before the exception moves on.
                try {
                    statement.execute();
                } finally {
                    statement.close();
                }
                return unit;
            case 16:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                // Registers one adapter for each of the five JSON element kinds under its name.
                // JsonPrimitive uses a JsonPrimitiveFactory, and the other four share
                // JsonElementFactory with the numbers 0 to 3.
                jsonBuilder.register("JsonPrimitive", new JsonAdapter(new JsonPrimitiveFactory(29)));
                jsonBuilder.register("JsonNull", new JsonAdapter(new JsonElementFactory(0)));
                jsonBuilder.register("JsonLiteral", new JsonAdapter(new JsonElementFactory(1)));
                jsonBuilder.register("JsonObject", new JsonAdapter(new JsonElementFactory(2)));
                jsonBuilder.register("JsonArray", new JsonAdapter(new JsonElementFactory(3)));
                return unit;
            case 17:
                // Turns a map entry into one key:value fragment of a JSON object. The key must be
                // a String and the value a JsonElement, or the casts fail.
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                JsonElement setting = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through JsonStringEscaper, but the value is appended with its own
                // toString. For example, the entry ("size", 3) gives the escaped form of "size",
                // then ":3".
                JsonStringEscaper.escape(key, sb);
                sb.append(':');
                sb.append(setting);
                return sb.toString();
            case 18:
                ModuleFlags moduleFlags = (ModuleFlags) obj;
                // Sets all three flags to true at once. Nothing here ever sets them back to false.
                moduleFlags.dirty = true;
                moduleFlags.changed = true;
                moduleFlags.ready = true;
                return unit;
            case 19:
                ((Resettable) obj).reset();
                return unit;
            case 20:
                Appender appender = (Appender) obj;
                // Writes a single '.' and then closes the appender. Kind 22 passes this kind to
                // encodeStringName, so the dot ends up where that call applies it.
                Appenders.appendChar(appender, '.');
                appender.close();
                return unit;
            case 21:
                Appender appender2 = (Appender) obj;
                BindingHolder bindingHolder = DefaultBindings.DEFAULT;
                return unit;
            case 22:
                Appender appender3 = (Appender) obj;
                // Writes ':' and then a field, and then hands over a kind 20 instance, which adds
                // a '.' and closes the appender.
                Appenders.appendChar(appender3, ':');
                appender3.appendField();
                Appenders.encodeStringName(appender3, new ModuleBinder(20));
                return unit;
            case 23:
                // Gives the locale as a BCP 47 language tag, for example Locale.US becomes
                // "en-US".
                return ((Locale) obj).toLanguageTag();
            case 24:
                DialogHost dialogHost6 = (DialogHost) obj;
                Context context5 = dialogHost6.context;
                DialogBuilders.setMessage(dialogHost6, CoroutineHelpers.showTextFromResource(context5, R.string.root_access_denied, dialogHost6, R.string.root_access_denied_lock_screen_text), 6);
                DialogBuilders.setDialogParams(dialogHost6, context5.getText(R.string.button_help), null, false, false, new ActionSpec(3, 3, null), 30);
                dialogHost6.setListener(null);
                return unit;
            case 25:
                ((Integer) obj).getClass();
                return "";
            case 26:
                ServiceRegistry serviceRegistry2 = (ServiceRegistry) obj;
                StorageServiceFactory factory = new StorageServiceFactory(13);
                // The ProviderDefinitions for Database and the other StorageServiceFactory
                // services are built in two steps and registered directly as Provider instances
                // with a second argument of 0.
                ProviderDefinition providerDefinition3 = new ProviderDefinition(TypeRef.of(Database.class), null, factory, 1);
                // These definitions go straight to register without Providers.register or
                // ProviderBinder.bind, so no extra types can be attached to them.
                serviceRegistry2.register(new Provider(providerDefinition3, 0));
                StorageServiceFactory factory2 = new StorageServiceFactory(10);
                ProviderDefinition providerDefinition4 = new ProviderDefinition(TypeRef.of(KeyEventRevenueStore.class), null, factory2, 1);
                serviceRegistry2.register(new Provider(providerDefinition4, 0));
                StorageServiceFactory factory3 = new StorageServiceFactory(11);
                ProviderDefinition providerDefinition5 = new ProviderDefinition(TypeRef.of(StorageModule.class), null, factory3, 1);
                serviceRegistry2.register(new Provider(providerDefinition5, 0));
                StorageServiceFactory factory4 = new StorageServiceFactory(12);
                ProviderDefinition providerDefinition6 = new ProviderDefinition(TypeRef.of(Json.class), null, factory4, 1);
                serviceRegistry2.register(new Provider(providerDefinition6, 0));
                // ThemeModule is registered as a LazyProvider. Its definition's last argument is
                // 2, where the other definitions here use 1, and its factory is an IconBinder
                // holding the default icon pack from ViewModels.
                ProviderDefinition providerDefinition7 = new ProviderDefinition(TypeRef.of(ThemeModule.class), null, new IconBinder(19, ViewModels.defaultPack()), 2);
                serviceRegistry2.register(new LazyProvider(providerDefinition7));
                StorageServiceFactory factory5 = new StorageServiceFactory(14);
                ProviderDefinition providerDefinition8 = new ProviderDefinition(TypeRef.of(SharedPreferences.class), null, factory5, 1);
                serviceRegistry2.register(new Provider(providerDefinition8, 0));
                Provider provider5 = Providers.register(new ProviderDefinition(TypeRef.of(LauncherSettingsImpl.class), null, new StoreFactory(0), 1), serviceRegistry2);
                Binding binding = new Binding(serviceRegistry2, provider5);
                ProviderBinder.bind(binding, null);
                // SecondaryTypes.add runs after ProviderBinder.bind on the same binding, so
                // LauncherSettingsImpl can also be resolved as LauncherSettings. This is done
                // without a callback object.
                SecondaryTypes.add(binding, TypeRef.of(LauncherSettings.class));
                Provider provider6 = Providers.register(new ProviderDefinition(TypeRef.of(DrawerStore.class), null, new StoreFactory(1), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider6), null);
                Provider provider7 = Providers.register(new ProviderDefinition(TypeRef.of(WidgetStore.class), null, new SingletonFactory(21), 1), serviceRegistry2);
                // From here on most SingletonFactory services are bound with an ActionRouter
                // callback. Each router number is used once in this branch (0 to 11), and the
                // StoreFactory services are bound with null.
                ProviderBinder.bind(new Binding(serviceRegistry2, provider7), new ActionRouter(4));
                Provider provider8 = Providers.register(new ProviderDefinition(TypeRef.of(SearchStore.class), null, new StoreFactory(2), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider8), null);
                Provider provider9 = Providers.register(new ProviderDefinition(TypeRef.of(HistoryStore.class), null, new SingletonFactory(22), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider9), new ActionRouter(5));
                Provider provider10 = Providers.register(new ProviderDefinition(TypeRef.of(ConnectivityHolder.class), null, new SingletonFactory(23), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider10), new ActionRouter(6));
                Provider provider11 = Providers.register(new ProviderDefinition(TypeRef.of(AppStore.class), null, new StoreFactory(3), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider11), null);
                StorageServiceFactory factory6 = new StorageServiceFactory(15);
                ProviderDefinition providerDefinition9 = new ProviderDefinition(TypeRef.of(PackageManager.class), null, factory6, 1);
                serviceRegistry2.register(new Provider(providerDefinition9, 0));
                // The Deferred type is registered as a singleton in the same way as the stores,
                // with ActionRouter 7 as its callback.
                Provider provider12 = Providers.register(new ProviderDefinition(TypeRef.of(Deferred.class), null, new SingletonFactory(24), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider12), new ActionRouter(7));
                Provider provider13 = Providers.register(new ProviderDefinition(TypeRef.of(ColorStore.class), null, new SingletonFactory(25), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider13), new ActionRouter(8));
                StorageServiceFactory factory7 = new StorageServiceFactory(16);
                ProviderDefinition providerDefinition10 = new ProviderDefinition(TypeRef.of(ShortcutStore.class), null, factory7, 1);
                serviceRegistry2.register(new Provider(providerDefinition10, 0));
                StorageServiceFactory factory8 = new StorageServiceFactory(17);
                ProviderDefinition providerDefinition11 = new ProviderDefinition(TypeRef.of(GestureStore.class), null, factory8, 1);
                serviceRegistry2.register(new Provider(providerDefinition11, 0));
                Provider provider14 = Providers.register(new ProviderDefinition(TypeRef.of(IconCacheStore.class), null, new SingletonFactory(26), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider14), new ActionRouter(9));
                Provider provider15 = Providers.register(new ProviderDefinition(TypeRef.of(FolderStore.class), null, new SingletonFactory(27), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider15), new ActionRouter(10));
                Provider provider16 = Providers.register(new ProviderDefinition(TypeRef.of(DockStore.class), null, new SingletonFactory(28), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider16), new ActionRouter(11));
                StorageServiceFactory factory9 = new StorageServiceFactory(18);
                ProviderDefinition providerDefinition12 = new ProviderDefinition(TypeRef.of(BackupStore.class), null, factory9, 1);
                serviceRegistry2.register(new Provider(providerDefinition12, 0));
                Provider provider17 = Providers.register(new ProviderDefinition(TypeRef.of(ExportStore.class), null, new SingletonFactory(29), 1), serviceRegistry2);
                // Kinds 27, 28 and 29 (the default branch) add TagStore, MenuStore and FontCatalog
                // as extra types for ExportStore, LabelStore and ClockTimeFormatter. Renumbering those
                // cases changes which type each store is also bound as.
                ProviderBinder.bind(new Binding(serviceRegistry2, provider17), new ModuleBinder(27));
                Provider provider18 = Providers.register(new ProviderDefinition(TypeRef.of(LabelStore.class), null, new SingletonFactory(15), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider18), new ModuleBinder(28));
                Provider provider19 = Providers.register(new ProviderDefinition(TypeRef.of(ClockTimeFormatter.class), null, new SingletonFactory(16), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider19), new ModuleBinder(29));
                Provider provider20 = Providers.register(new ProviderDefinition(TypeRef.of(TaskStore.class), null, new SingletonFactory(17), 1), serviceRegistry2);
                // TaskStore, SyncStore, RecentStore and GridStore take ActionRouter numbers 0 to
                // 3, so the routers are not passed in numeric order across the registrations.
                ProviderBinder.bind(new Binding(serviceRegistry2, provider20), new ActionRouter(0));
                Provider provider21 = Providers.register(new ProviderDefinition(TypeRef.of(SyncStore.class), null, new SingletonFactory(18), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider21), new ActionRouter(1));
                Provider provider22 = Providers.register(new ProviderDefinition(TypeRef.of(RecentStore.class), null, new SingletonFactory(19), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider22), new ActionRouter(2));
                // WeatherStore uses StoreFactory 4 and a null callback, like the other
                // StoreFactory services in this branch.
                Provider provider23 = Providers.register(new ProviderDefinition(TypeRef.of(WeatherStore.class), null, new StoreFactory(4), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider23), null);
                Provider provider24 = Providers.register(new ProviderDefinition(TypeRef.of(GridStore.class), null, new SingletonFactory(20), 1), serviceRegistry2);
                ProviderBinder.bind(new Binding(serviceRegistry2, provider24), new ActionRouter(3));
                return unit;
            case 27:
                ProviderDefinition providerDefinition13 = (ProviderDefinition) obj;
                // Adds TagStore to ExportStore's secondary types in the same copy-and-assign way
                // as kinds 8 and 9.
                providerDefinition13.secondaryTypes = CollectionUtils.plus(providerDefinition13.secondaryTypes, TypeRef.of(TagStore.class));
                return unit;
            case 28:
                ProviderDefinition providerDefinition14 = (ProviderDefinition) obj;
                // Adds MenuStore to LabelStore's secondary types in the same copy-and-assign way.
                providerDefinition14.secondaryTypes = CollectionUtils.plus(providerDefinition14.secondaryTypes, TypeRef.of(MenuStore.class));
                return unit;
            // Kind 29 and every other unmatched kind land here and add FontCatalog. Adding a new
            // case therefore needs a number that is not already reached by kind 26's
            // ModuleBinder(29) binding for ClockTimeFormatter.
            default:
                ProviderDefinition providerDefinition15 = (ProviderDefinition) obj;
                // A kind that reaches this branch but was not built as a binding callback will
                // still cast its argument to ProviderDefinition. Anything else passed in fails
                // with a ClassCastException.
                providerDefinition15.secondaryTypes = CollectionUtils.plus(providerDefinition15.secondaryTypes, TypeRef.of(FontCatalog.class));
                return unit;
        }
    }

    /**
     * No check is made on the number, so any int is accepted. Numbers without a case of their own
     * behave like kind 29.
     */
    public ModuleBinder(int kind) {
        this.kind = kind;
    }
}
