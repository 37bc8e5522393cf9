/*
 * Bundles many small, unrelated callbacks into one Handler, and the integer fixed at construction
 * chooses which one runs. invoke casts its single argument to the type that branch expects, then
 * returns Unit.INSTANCE for side-effect branches, a boxed boolean for predicates, an Integer,
 * String or int[] for data branches, or null. The branches check serialized strings for newlines,
 * count and clear the SimilarApp table, format hex and indented text, and set up dialogs. Others
 * build survey answer text, play a haptic tick, test theme fields and collect query rows. Id 18
 * registers a long sequence of service providers into a ServiceRegistry and hands several of them
 * new TaskProcessor instances with ids 19 to 29. Most of those ids append one listener type to a
 * ProviderDefinition's secondary types. Any exception, including a ClassCastException from a
 * mismatched argument, leaves invoke as the same Throwable.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;
import android.view.View;

import kotlin.Unit;

import dralalio.launcher.R;
import dralalio.launcher.categorization.AppCatalog;
import dralalio.launcher.categorization.FolderStore;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.util.exception.EntityException;

/**
 * Dispatches on taskId instead of on subclasses, so a single class serves as many distinct Handler
 * callbacks. A caller picks the behaviour only through the id it constructs with, and must pass an
 * argument of the exact type that branch casts to.
 */
public final class TaskProcessor implements Handler {
    /**
     * Branch selector read on every invoke call and never changed after construction. Ids 0 to 28
     * each have their own case, and every other value, 29 or negative numbers included, falls to
     * the default branch.
     */
    public final int taskId;

    public TaskProcessor(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The cast at the top of each case is the only type check, so an argument of the wrong type
     * fails with ClassCastException before the branch does any work. That exception is rethrown
     * unchanged by the catch at the end.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (taskId) {
                case 0: {
                    // Returns the string unchanged only if it has no newline. For example "ab"
                    // comes back as is, while "a\nb" throws EntityException, whose message names
                    // the newline as a separator.
                    String str = (String) input;
                    if (StringUtils.contains(str, "\n", false)) {
                        throw new EntityException("intent contains separator", null);
                    }
                    return str;
                }
                case 1: {
                    Intent intent = (Intent) input;
                    // toUri(0) serialises the intent into one URI string, and the same newline
                    // test then runs on that string. An intent whose serialised form contains a
                    // newline is therefore rejected with EntityException instead of being
                    // returned.
                    String str = intent.toUri(0);
                    if (StringUtils.contains(str, "\n", false)) {
                        throw new EntityException("Intent contains separator", null);
                    }
                    return str;
                }
                case 2: {
                    DatabaseConnection connection = (DatabaseConnection) input;
                    // COUNT(*) yields exactly one row, so step() normally returns true and column
                    // 0 holds the row count, narrowed from long to int. The 0 fallback covers a
                    // step that produces no row.
                    DatabaseStatement statement = connection.prepare("SELECT COUNT(*) FROM SimilarApp");
                    try {
                        return statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    DatabaseConnection connection = (DatabaseConnection) input;
                    // DELETE with no WHERE clause removes every row of SimilarApp. One step
                    // executes it, and since there is no row to read, the branch returns Unit.
                    DatabaseStatement statement = connection.prepare("DELETE FROM SimilarApp");
                    try {
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    Byte value = (Byte) input;
                    // A Byte passed to %02x is formatted as its unsigned value in two lowercase
                    // hex digits with a leading zero. For example 10 gives "0a", and -1 gives "ff"
                    // because the formatter adds 256 to negative bytes.
                    return String.format("%02x", value);
                }
                case 5: {
                    String str = (String) input;
                    // When StringUtils.isEmpty reports true and the string is shorter than four
                    // characters, it is replaced by exactly four spaces. Otherwise four spaces are
                    // prepended, so "ab" becomes "    ab".
                    if (StringUtils.isEmpty(str)) {
                        if (str.length() < 4) {
                            str = "    ";
                        }
                    } else {
                        str = "    ".concat(str);
                    }
                    return str;
                }
                case 6: {
                    View view = (View) input;
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultHolder holder = (ResultHolder) input;
                    // Hands back the holder's result field as is, so a null result is returned as
                    // null.
                    return holder.result;
                }
                case 8: {
                    DialogHost dialog = (DialogHost) input;
                    Context context = dialog.context;
                    // The title is set first. Then setDialogParams receives the body that
                    // showTextAndGet builds from the same context and dialog, with an okay-button
                    // string resource. The other literal arguments are passed through unchanged.
                    dialog.setTitle(context.getText(R.string.notification_summary));
                    DialogBuilders.setDialogParams(dialog,
                            CoroutineHelpers.showTextAndGet(context, R.string.notification_summary_no_eligible_notifications_info, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                // This is the same dialog shape as id 8, plus a heart header image set before the
                // params are applied.
                case 9: {
                    DialogHost dialog = (DialogHost) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.thank_you));
                    DialogBuilders.setHeaderImage(dialog, R.drawable.ic_ip_act_heart, 2);
                    DialogBuilders.setDialogParams(dialog,
                            CoroutineHelpers.showTextAndGet(context, R.string.survey_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 10: {
                    SurveyStepAnswer answer = (SurveyStepAnswer) input;
                    // Joins the step title, an optional summary in parentheses and an optional
                    // option text into one line. With title "Speed", summary "beta" and text
                    // "Fast" the result is "Speed (beta): Fast". A null summary gives "Speed:
                    // Fast", and a null text gives "Speed (beta)".
                    Item option = answer.option;
                    StringBuilder sb = new StringBuilder();
                    SurveyOption step = answer.step;
                    sb.append(step.title);
                    CharSequence summary = step.summary;
                    if (summary != null) {
                        sb.append(" (");
                        sb.append(summary);
                        sb.append(")");
                    }
                    String text = option.text;
                    if (text != null) {
                        sb.append(": ");
                        sb.append(text);
                    }
                    return sb.toString();
                }
                case 11: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer) input;
                    ThemesCompanion companion = ThemesActivity.Companion;
                    HapticPresets.Companion.getClass();
                    // Plays one tick primitive, scaled to 0.5, through the HapticsPlayer the
                    // caller supplies; the branch itself keeps no state.
                    hapticsPlayer.play(0.5f, VibrationEffect.Composition.PRIMITIVE_TICK, 0);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Context context = (Context) input;
                    return null;
                }
                case 13: {
                    SelectedTheme themeDetails = (SelectedTheme) input;
                    // True only when mode equals 5. Ids 13 and 14 run this same test.
                    return themeDetails.mode == 5;
                }
                case 14: {
                    SelectedTheme themeDetails = (SelectedTheme) input;
                    return themeDetails.mode == 5;
                }
                case 15: {
                    SelectedTheme themeDetails = (SelectedTheme) input;
                    // Tests the type field, not mode as the two branches above do.
                    return themeDetails.type == 1;
                }
                case 16: {
                    DatabaseStatement statement = (DatabaseStatement) input;
                    // Advances the caller's statement by one step and returns step()'s result. The
                    // statement is not closed here, so the caller still owns it.
                    return statement.step();
                }
                case 17: {
                    DatabaseStatement statement = (DatabaseStatement) input;
                    // Reads column 0 of every remaining row as an int, in result order. A query
                    // with no rows leaves the list empty, and a value outside int range wraps
                    // through the long-to-int cast. The statement stays open for the caller to
                    // close.
                    IntList list = new IntList();
                    while (statement.step()) {
                        list.add((int) statement.getLong(0));
                    }
                    return IntLists.toArray(list);
                }
                case 18: {
                    ServiceRegistry registry = (ServiceRegistry) input;
                    // Registers the providers one after another. Most entries take the same steps:
                    // build a ProviderDefinition from the type token, a factory chosen by its
                    // integer id and the literal 1, and register it through Providers.register.
                    // Then wrap the returned provider with the registry in a Binding and call
                    // ProviderBinder.bind with either null, a BindingCallback or a new
                    // TaskProcessor.
                    ServiceFactory serviceFactory = new ServiceFactory(13);
                    ProviderDefinition definition = new ProviderDefinition(
                            TypeRef.of(AppCatalog.class),
                            null,
                            serviceFactory,
                            1
                    );
                    // The Provider returned here is what the Binding wraps, and the same registry
                    // goes into both calls.
                    Provider provider = Providers.register(definition, registry);
                    Binding binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(24);
                    definition = new ProviderDefinition(
                            TypeRef.of(RetryOwner.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // This TaskProcessor has id 26, whose case appends LaunchListener to a
                    // ProviderDefinition's secondary types. Every TaskProcessor passed to bind
                    // below likewise uses one of the ids 19 to 29 handled at the end of invoke.
                    TaskProcessor processor = new TaskProcessor(26);
                    BoundServiceFactory boundFactory = new BoundServiceFactory(24);
                    definition = new ProviderDefinition(
                            TypeRef.of(LaunchTracker.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, processor);

                    // Id 21 is the case that appends PackageListener.
                    processor = new TaskProcessor(21);
                    boundFactory = new BoundServiceFactory(25);
                    definition = new ProviderDefinition(
                            TypeRef.of(PackageWatcher.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, processor);

                    serviceFactory = new ServiceFactory(29);
                    definition = new ProviderDefinition(
                            TypeRef.of(IconLoader.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // SharedServiceFactory ids 0 to 5 back the six store types registered in
                    // sequence from here. Each goes through the same register and bind steps with
                    // a null bind argument.
                    SharedServiceFactory sharedFactory = new SharedServiceFactory(0);
                    definition = new ProviderDefinition(
                            TypeRef.of(SettingsStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    sharedFactory = new SharedServiceFactory(1);
                    definition = new ProviderDefinition(
                            TypeRef.of(UsageStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    sharedFactory = new SharedServiceFactory(2);
                    definition = new ProviderDefinition(
                            TypeRef.of(FolderStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    sharedFactory = new SharedServiceFactory(3);
                    definition = new ProviderDefinition(
                            TypeRef.of(WidgetStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    sharedFactory = new SharedServiceFactory(4);
                    definition = new ProviderDefinition(
                            TypeRef.of(ShortcutStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    sharedFactory = new SharedServiceFactory(5);
                    definition = new ProviderDefinition(
                            TypeRef.of(HistoryStore.class),
                            null,
                            sharedFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(3);
                    definition = new ProviderDefinition(
                            TypeRef.of(Releaser.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);
                    // DebugInspector is registered only if FeatureFlags.enabled is true at the
                    // moment id 18 runs. With the flag off, this branch adds no provider for that
                    // type.
                    if (FeatureFlags.enabled) {
                        serviceFactory = new ServiceFactory(4);
                        definition = new ProviderDefinition(
                                TypeRef.of(DebugInspector.class),
                                null,
                                serviceFactory,
                                1
                        );
                        provider = Providers.register(definition, registry);
                        binding = new Binding(registry, provider);
                        ProviderBinder.bind(binding, null);
                    }

                    serviceFactory = new ServiceFactory(5);
                    definition = new ProviderDefinition(
                            TypeRef.of(ClockProvider.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(6);
                    definition = new ProviderDefinition(
                            TypeRef.of(WallpaperController.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Id 22 is the case that appends NotificationListener.
                    TaskProcessor tp = new TaskProcessor(22);
                    boundFactory = new BoundServiceFactory(26);
                    definition = new ProviderDefinition(
                            TypeRef.of(NotificationTracker.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    serviceFactory = new ServiceFactory(7);
                    definition = new ProviderDefinition(
                            TypeRef.of(BadgeCounter.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Id 23 is the case that appends IndexListener.
                    tp = new TaskProcessor(23);
                    boundFactory = new BoundServiceFactory(27);
                    definition = new ProviderDefinition(
                            TypeRef.of(SearchIndexer.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    serviceFactory = new ServiceFactory(8);
                    definition = new ProviderDefinition(
                            TypeRef.of(SearchEngine.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Direct factories skip Providers.register, Binding and ProviderBinder. The
                    // Provider is built here with 0 and handed straight to registry.register, so
                    // no bind argument applies to it.
                    DirectServiceFactory directFactory = new DirectServiceFactory(21);
                    definition = new ProviderDefinition(
                            TypeRef.of(QueryParser.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    serviceFactory = new ServiceFactory(9);
                    definition = new ProviderDefinition(
                            TypeRef.of(ContactSource.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Id 24 is the case that appends SyncListener.
                    tp = new TaskProcessor(24);
                    boundFactory = new BoundServiceFactory(28);
                    definition = new ProviderDefinition(
                            TypeRef.of(CalendarSync.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    // ResultFormatter and the ResultRanker entry after it take the same direct
                    // path as QueryParser, with no binding step.
                    directFactory = new DirectServiceFactory(22);
                    definition = new ProviderDefinition(
                            TypeRef.of(ResultFormatter.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    directFactory = new DirectServiceFactory(23);
                    definition = new ProviderDefinition(
                            TypeRef.of(ResultRanker.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    serviceFactory = new ServiceFactory(10);
                    definition = new ProviderDefinition(
                            TypeRef.of(StyleRepository.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(11);
                    definition = new ProviderDefinition(
                            TypeRef.of(ColorExtractor.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(12);
                    definition = new ProviderDefinition(
                            TypeRef.of(FontProvider.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Id 25 is the case that appends ThemeListener.
                    tp = new TaskProcessor(25);
                    boundFactory = new BoundServiceFactory(29);
                    definition = new ProviderDefinition(
                            TypeRef.of(ThemeApplier.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    // GestureMapper and LayoutCalculator also use direct registration, with
                    // DirectServiceFactory ids 24 and 25.
                    directFactory = new DirectServiceFactory(24);
                    definition = new ProviderDefinition(
                            TypeRef.of(GestureMapper.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    directFactory = new DirectServiceFactory(25);
                    definition = new ProviderDefinition(
                            TypeRef.of(LayoutCalculator.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    serviceFactory = new ServiceFactory(14);
                    definition = new ProviderDefinition(
                            TypeRef.of(BackupService.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(15);
                    definition = new ProviderDefinition(
                            TypeRef.of(RestoreService.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(16);
                    definition = new ProviderDefinition(
                            TypeRef.of(ExportService.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(17);
                    definition = new ProviderDefinition(
                            TypeRef.of(ImportService.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Here, and for ids 28 and 29 just below, a TaskProcessor is paired with a
                    // plain ServiceFactory. Every other TaskProcessor in this branch comes with a
                    // BoundServiceFactory.
                    tp = new TaskProcessor(27);
                    serviceFactory = new ServiceFactory(0);
                    definition = new ProviderDefinition(
                            TypeRef.of(SuggestionEngine.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    directFactory = new DirectServiceFactory(26);
                    definition = new ProviderDefinition(
                            TypeRef.of(SuggestionFilter.class),
                            null,
                            directFactory,
                            1
                    );
                    registry.register(new Provider(definition, 0));

                    // Id 28 is the case that appends ScheduleListener.
                    tp = new TaskProcessor(28);
                    serviceFactory = new ServiceFactory(1);
                    definition = new ProviderDefinition(
                            TypeRef.of(SurveyScheduler.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    // Id 29 has no case of its own and reaches the default branch, which appends
                    // FeedbackListener.
                    tp = new TaskProcessor(29);
                    serviceFactory = new ServiceFactory(2);
                    definition = new ProviderDefinition(
                            TypeRef.of(FeedbackCollector.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    serviceFactory = new ServiceFactory(18);
                    definition = new ProviderDefinition(
                            TypeRef.of(PermissionChecker.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(19);
                    definition = new ProviderDefinition(
                            TypeRef.of(HomeRoleChecker.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // BindingCallback ids 0, 1 and 2 go with MediaController, LocationTracker and
                    // BatteryMonitor in that order, each built from a BoundServiceFactory.
                    BindingCallback callback = new BindingCallback(0);
                    boundFactory = new BoundServiceFactory(19);
                    definition = new ProviderDefinition(
                            TypeRef.of(MediaController.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, callback);

                    serviceFactory = new ServiceFactory(20);
                    definition = new ProviderDefinition(
                            TypeRef.of(WeatherSource.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    callback = new BindingCallback(1);
                    boundFactory = new BoundServiceFactory(20);
                    definition = new ProviderDefinition(
                            TypeRef.of(LocationTracker.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, callback);

                    callback = new BindingCallback(2);
                    boundFactory = new BoundServiceFactory(21);
                    definition = new ProviderDefinition(
                            TypeRef.of(BatteryMonitor.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, callback);

                    // Id 19 is the case that appends ScreenStateListener.
                    tp = new TaskProcessor(19);
                    boundFactory = new BoundServiceFactory(22);
                    definition = new ProviderDefinition(
                            TypeRef.of(ScreenStateMonitor.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    serviceFactory = new ServiceFactory(21);
                    definition = new ProviderDefinition(
                            TypeRef.of(ClipboardWatcher.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(22);
                    definition = new ProviderDefinition(
                            TypeRef.of(KeyboardController.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(23);
                    definition = new ProviderDefinition(
                            TypeRef.of(AnimationController.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(25);
                    definition = new ProviderDefinition(
                            TypeRef.of(TransitionController.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    // Id 20 is the case that appends DownloadListener.
                    tp = new TaskProcessor(20);
                    boundFactory = new BoundServiceFactory(23);
                    definition = new ProviderDefinition(
                            TypeRef.of(DownloadTracker.class),
                            null,
                            boundFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, tp);

                    serviceFactory = new ServiceFactory(26);
                    definition = new ProviderDefinition(
                            TypeRef.of(ErrorCollector.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(27);
                    definition = new ProviderDefinition(
                            TypeRef.of(LogBuffer.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);

                    serviceFactory = new ServiceFactory(28);
                    definition = new ProviderDefinition(
                            TypeRef.of(StartupCoordinator.class),
                            null,
                            serviceFactory,
                            1
                    );
                    provider = Providers.register(definition, registry);
                    binding = new Binding(registry, provider);
                    ProviderBinder.bind(binding, null);
                    // Unit is returned only after every registration has run. If any step throws,
                    // the sequence stops there, this branch does nothing to undo registrations
                    // already made, and the exception leaves through the catch below.
                    return Unit.INSTANCE;
                }
                case 19: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    // Assigns back the result of CollectionUtils.plus with ScreenStateListener
                    // added. The change is made on the definition object the caller passed in, so
                    // anyone holding that object sees the extra type.
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(ScreenStateListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the DownloadTracker registration, and
                // it adds DownloadListener the same way id 19 adds its type.
                case 20: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(DownloadListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the PackageWatcher registration.
                case 21: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(PackageListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the NotificationTracker registration.
                case 22: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(NotificationListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the SearchIndexer registration.
                case 23: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(IndexListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the CalendarSync registration.
                case 24: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(SyncListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the ThemeApplier registration.
                case 25: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(ThemeListener.class));
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the LaunchTracker registration, the
                // first TaskProcessor made in id 18.
                case 26: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(LaunchListener.class));
                    return Unit.INSTANCE;
                }
                case 27: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    ServiceRegistry registry = RegistryHolder.registry;
                    return Unit.INSTANCE;
                }
                // The instance with this id is created for the SurveyScheduler registration.
                case 28: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(ScheduleListener.class));
                    return Unit.INSTANCE;
                }
                // Handles id 29, created for the FeedbackCollector registration, and also any id
                // outside 0 to 28. Such an id must therefore be given a ProviderDefinition, or the
                // cast throws.
                default: {
                    ProviderDefinition definition = (ProviderDefinition) input;
                    definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(FeedbackListener.class));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown as the same Throwable, unwrapped, so callers see the
            // original type. Checked exceptions from database steps also pass through, even though
            // invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check runs and the original Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler treats the call as ending that path.
        throw (T) thrown;
    }
}
