package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import kotlin.Unit;

/**
 * Each instance builds one preference section, chosen by variant; invoke always returns
 * Unit.INSTANCE, whatever it builds.
 */
public final class PreferenceSetup implements Handler {

    // Selects which preference section invoke() builds.
    public final int variant;
    public final SettingsHost host;

    public PreferenceSetup(final SettingsHost host, final int id) {
        this.variant = id;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object arg) {
        final int flatIndex = variant;
        Unit arg0 = Unit.INSTANCE;
        SettingsHost viewmodel = host;

        // Variant 0 expects a DialogHost and every other variant a SheetBuilder;
        // passing the other type throws ClassCastException.
        switch (flatIndex) {
            case 0: {
                DialogHost DatePickerDefaults = (DialogHost)arg;
                Context noShadow = DatePickerDefaults.context;
                DatePickerDefaults.setTitle(noShadow.getText(R.string.pref_calendar_filter));
                DatePickerDefaults.cancelable = true;
                DatePickerDefaults.setOptions(viewmodel.backEnabled, false);

                DialogBuilders.addButton(DatePickerDefaults, noShadow.getText(R.string.button_keep_disabled), null, 6);
                return arg0;
            }
            case 1: {
                SheetBuilder noShadow = (SheetBuilder) arg;
                Context viewmodel1 = noShadow.context;
                noShadow.setTitle(viewmodel1.getText(R.string.uninstall_launcher), null);

                DialogBuilders.addMessageSheet(noShadow, viewmodel1.getText(R.string.uninstall_launcher_text), false, 14);
                DialogBuilders.addPositiveButton(noShadow, 1, viewmodel1.getText(R.string.pref_contact_us), null, noShadow.iconFor(R.drawable.ic_ip_act_mail), new PreferenceClickAction(viewmodel, 3), 468);
                DialogBuilders.addPositiveButton(noShadow, 2, viewmodel1.getText(R.string.app_options_uninstall), null, noShadow.iconFor(R.drawable.ic_ip_act_delete), new PreferenceClickAction(viewmodel, 4), 468);
                DialogBuilders.addDismissButton(noShadow);

                return arg0;
            }
            case 2: {
                SheetBuilder numberCache = (SheetBuilder) arg;
                numberCache.showDivider = false;
                Context from = numberCache.context;
                numberCache.setTitle(from.getText(R.string.pref_home_widget_calendar), null);

                CharSequence gravityContentSnapshot = from.getText(R.string.pref_show_date);
                CharSequence chunkTop2 = from.getText(R.string.pref_calendar_agenda_launch_tip_short);
                SharedPreferences charset = viewmodel.prefs;

                // The date toggle defaults to on when the key has never been written.
                DialogBuilders.addSwitchTile(numberCache, "dralalio.launcher.key.SHOW_CALENDAR", gravityContentSnapshot, chunkTop2, null, new PreferenceToggleAction(viewmodel, 4),
                        charset.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true),
                        424);

                // The events toggle shows as on only if the stored flag (default off) and the
                // calendar state both say enabled. Turning calendar access off unchecks it without
                // touching the stored value.
                boolean charsetName = viewmodel.prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && ((CalendarManager)viewmodel.calendar).getCalendarState().enabled;
                CharSequence nullnessUnmasked = from.getText(R.string.pref_calendar_home_events);

                DialogBuilders.addSwitchTile(numberCache, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", nullnessUnmasked, null, new ResourceIcon(R.drawable.ic_ip_act_event, null), new PreferenceToggleAction(viewmodel, 5),
                        charsetName, 292);

                DialogBuilders.addPositiveButton(numberCache, "KEY_CALENDAR_FILTER", from.getText(R.string.pref_calendar_filter), null, new ResourceIcon(R.drawable.ic_ip_act_filter, null), new PreferenceClickAction(viewmodel, 6),
                        340);
                return arg0;
            }
            case 3: {
                SheetBuilder inspection = (SheetBuilder) arg;
                inspection.showDivider = false;
                Context onAnnotationsAttached = inspection.context;
                inspection.setTitle(onAnnotationsAttached.getText(R.string.notification_summary), null);

                DialogBuilders.addMessageSheet(inspection, onAnnotationsAttached.getText(R.string.notification_summary_experimental_note), false, 14);
                CharSequence invSerial = onAnnotationsAttached.getText(R.string.notification_summary_reduce_interruptions);
                DialogBuilders.addReadOnlyTile(inspection, 0, invSerial, onAnnotationsAttached.getText(R.string.notification_summary_reduce_interruptions_summary), inspection.iconFor(R.drawable.ic_ip_act_snooze), null, false, 880);

                DialogBuilders.addReadOnlyTile(inspection, 1, onAnnotationsAttached.getText(R.string.notification_summary_no_missing_out), onAnnotationsAttached.getText(R.string.notification_summary_no_missing_out_summary), inspection.iconFor(R.drawable.ic_ip_act_urgent_message), null, false, 880);

                // With no listener instance, or with the feature disabled, control falls through
                // to the single "allow notification access" entry below.
                NotificationListener closeCurrent = NotificationListenerHolder.getInstance();

                if (closeCurrent != null) {
                    NotificationSettings syncClosableField = viewmodel.settings;
                    SharedPreferences freezedSize = viewmodel.prefs;

                    if (((NotificationSettingsImpl)syncClosableField).isEnabled()) {
                        SelectedApps getterName = ((NotificationBatchState) viewmodel.appState).config;

                        String combine;
                        // An empty selection shows the zero form of the plural rather than an
                        // empty joined string.
                        if (getterName.entries.isEmpty()) {
                            combine = onAnnotationsAttached.getResources().getQuantityString(R.plurals.select_apps, 0, 0);
                        } else {
                            combine = CollectionUtils.joinToString(getterName, null, null, null, new ItemTransform(7), 31);
                        }

                        // The app picker and both filter toggles appear only once the listener has
                        // notificationInfo. Callbacks are still registered below either way.
                        if (closeCurrent.notificationInfo != null) {
                            DialogBuilders.addPositiveButton(inspection, 2, onAnnotationsAttached.getText(R.string.notification_summary_choose_apps), combine, null, new ContentListener(17, viewmodel, inspection), 472);

                            CharSequence unquotedContent = onAnnotationsAttached.getText(R.string.notification_summary_include_silent);
                            CharSequence trimColor = onAnnotationsAttached.getText(R.string.notification_summary_include_silent_summary);

                            // Silent notifications default to excluded from batching;
                            // conversations below default to excluded (true).
                            DialogBuilders.addSwitchTile(inspection, 3, unquotedContent, trimColor, null, new PreferenceToggleAction(viewmodel, 6),
                                    freezedSize.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false),
                                    424);

                            CharSequence sizeDivider = onAnnotationsAttached.getText(R.string.notification_summary_exclude_conversations);
                            CharSequence formatter = onAnnotationsAttached.getText(R.string.notification_summary_exclude_conversations_summary);

                            DialogBuilders.addSwitchTile(inspection, 4, sizeDivider, formatter, null, new PreferenceToggleAction(viewmodel, 7),
                                    freezedSize.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true),
                                    424);
                        }

                        // Tells the callbacks whether the extra rows above were added.
                        boolean nonCallableHint = closeCurrent.notificationInfo != null;

                        inspection.setCallbacks(nonCallableHint,
                                new HostSuspendAction(viewmodel, null, 11),
                                new ListenerSuspendAction(viewmodel, closeCurrent, null, 3));
                        // Returning here keeps the fallback entry off a screen that already shows
                        // the full settings.
                        return arg0;
                    }
                }

                DialogBuilders.showSimpleMessage(inspection, onAnnotationsAttached.getText(R.string.notification_onboarding_button_allow_notification_access), new HostButtonAction(viewmodel, null, 8), 2);
                return arg0;
            }

            // Handles every variant other than 0 to 3.
            default: {
                SheetBuilder inspection = (SheetBuilder) arg;
                Context onAnnotationsAttached = inspection.context;
                inspection.setTitle(onAnnotationsAttached.getText(R.string.notifications), null);
                CharSequence combine = onAnnotationsAttached.getText(R.string.pref_notification_previews);
                CharSequence invSerial = onAnnotationsAttached.getText(R.string.notification_onboarding_title);

                DialogBuilders.addSwitchTile(inspection, 0, combine, invSerial, inspection.iconFor(R.drawable.ic_ip_act_message), new PreferenceToggleAction(viewmodel, 2),
                        ((NotificationSettingsImpl)viewmodel.settings).previewsEnabled,
                        416);

                NotificationListener compilationDiagnostics = null;
                NotificationInfo owner = null;

                NotificationListener.Companion closeCurrent = NotificationListener.Companion;
                closeCurrent.getClass();
                compilationDiagnostics = NotificationListenerHolder.getInstance();

                if (compilationDiagnostics != null) {
                    owner = compilationDiagnostics.notificationInfo;
                }

                boolean constructorBase = ((NotificationSettingsImpl)viewmodel.settings).isBatchEnabled();
                // App names come only from a live listener's notificationInfo; otherwise this is
                // null.
                String cantMergeTypes = owner != null ? owner.getAppNames() : null;

                // With names, the description and the names are joined via concatenation_dot;
                // without, the plain description is used.
                String addToError = cantMergeTypes != null ? BitmapLoader.formatString(inspection.context, R.string.concatenation_dot, 0, R.string.notification_summary_description, cantMergeTypes, null, 18) : onAnnotationsAttached.getString(R.string.notification_summary_description);

                CharSequence gravityContentSnapshot = onAnnotationsAttached.getText(R.string.notification_summary);

                // Shows as on only when the listener has notificationInfo and batching is enabled,
                // so a missing listener always reads as off.
                DialogBuilders.addSwitchTile(inspection, 1, gravityContentSnapshot, addToError, inspection.iconFor(R.drawable.ic_ip_act_inbox), new PreferenceToggleAction(viewmodel, 3),
                        owner != null && constructorBase,
                        416);
                return arg0;
            }
        }
    }
}
