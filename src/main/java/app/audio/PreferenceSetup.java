/*
 * Fills a dialog or bottom sheet with the preference controls of one settings section, chosen by
 * variant. It reads current values from the host's SharedPreferences and settings objects. invoke
 * receives the builder from its caller, adds a title, tiles and buttons through DialogBuilders,
 * and returns Unit. Clicks and toggles are routed back to the host through PreferenceClickAction
 * and PreferenceToggleAction, each carrying a numeric action id. Variant 3 branches on whether a
 * notification listener instance exists and whether summaries are enabled, and otherwise falls
 * back to a prompt for notification access.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import kotlin.Unit;

public final class PreferenceSetup implements Handler {

    // Selects which preference section invoke() builds.
    public final int variant;
    /**
     * Shared with every action this class creates, so every click and toggle acts on the same host
     * and its preferences.
     */
    public final SettingsHost host;

    public PreferenceSetup(final SettingsHost host, final int id) {
        this.variant = id;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object arg) {
        Unit unit = Unit.INSTANCE;

        // Variant 0 expects a DialogHost and every other variant a SheetBuilder;
        // passing the other type throws ClassCastException.
        switch (variant) {
            // Builds a cancelable calendar filter dialog with a single keep-disabled button that
            // has no action, and passes host.backEnabled as the first option.
            case 0: {
                DialogHost dialogHost = (DialogHost)arg;
                Context context = dialogHost.context;
                dialogHost.setTitle(context.getText(R.string.pref_calendar_filter));
                dialogHost.cancelable = true;
                dialogHost.setOptions(host.backEnabled, false);

                DialogBuilders.addButton(dialogHost, context.getText(R.string.button_keep_disabled), null, 6);
                return unit;
            }
            case 1: {
                SheetBuilder sheetBuilder = (SheetBuilder) arg;
                Context context = sheetBuilder.context;
                sheetBuilder.setTitle(context.getText(R.string.uninstall_launcher), null);

                DialogBuilders.addMessageSheet(sheetBuilder, context.getText(R.string.uninstall_launcher_text), false, 14);
                // The contact and uninstall buttons send action ids 3 and 4 to the host, keyed 1
                // and 2 in the sheet.
                DialogBuilders.addPositiveButton(sheetBuilder, 1, context.getText(R.string.pref_contact_us), null, sheetBuilder.iconFor(R.drawable.ic_ip_act_mail), new PreferenceClickAction(host, 3), 468);
                DialogBuilders.addPositiveButton(sheetBuilder, 2, context.getText(R.string.app_options_uninstall), null, sheetBuilder.iconFor(R.drawable.ic_ip_act_delete), new PreferenceClickAction(host, 4), 468);
                DialogBuilders.addDismissButton(sheetBuilder);

                return unit;
            }
            case 2: {
                SheetBuilder sheetBuilder = (SheetBuilder) arg;
                sheetBuilder.showDivider = false;
                Context context = sheetBuilder.context;
                sheetBuilder.setTitle(context.getText(R.string.pref_home_widget_calendar), null);

                CharSequence showDateTitle = context.getText(R.string.pref_show_date);
                CharSequence showDateSummary = context.getText(R.string.pref_calendar_agenda_launch_tip_short);
                SharedPreferences prefs = host.prefs;

                // SHOW_CALENDAR counts as on when the key has never been written.
                DialogBuilders.addSwitchTile(sheetBuilder, "dralalio.launcher.key.SHOW_CALENDAR", showDateTitle, showDateSummary, null, new PreferenceToggleAction(host, 4),
                        prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true),
                        424);

                // The events switch shows on only when both the stored preference and the calendar
                // state are enabled. For example, a stored true with a disabled calendar state
                // shows off. The cast throws ClassCastException if host.calendar is not a
                // CalendarManager.
                boolean eventsEnabled = host.prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && ((CalendarManager)host.calendar).getCalendarState().enabled;
                CharSequence eventsTitle = context.getText(R.string.pref_calendar_home_events);

                DialogBuilders.addSwitchTile(sheetBuilder, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", eventsTitle, null, new ResourceIcon(R.drawable.ic_ip_act_event, null), new PreferenceToggleAction(host, 5),
                        eventsEnabled, 292);

                // The filter button sends action id 6 to the host.
                DialogBuilders.addPositiveButton(sheetBuilder, "KEY_CALENDAR_FILTER", context.getText(R.string.pref_calendar_filter), null, new ResourceIcon(R.drawable.ic_ip_act_filter, null), new PreferenceClickAction(host, 6),
                        340);
                return unit;
            }
            case 3: {
                SheetBuilder sheetBuilder = (SheetBuilder) arg;
                sheetBuilder.showDivider = false;
                Context context = sheetBuilder.context;
                sheetBuilder.setTitle(context.getText(R.string.notification_summary), null);

                // The experimental note and the two descriptive tiles take a null action, so they
                // only inform.
                DialogBuilders.addMessageSheet(sheetBuilder, context.getText(R.string.notification_summary_experimental_note), false, 14);
                CharSequence reduceInterruptionsTitle = context.getText(R.string.notification_summary_reduce_interruptions);
                DialogBuilders.addReadOnlyTile(sheetBuilder, 0, reduceInterruptionsTitle, context.getText(R.string.notification_summary_reduce_interruptions_summary), sheetBuilder.iconFor(R.drawable.ic_ip_act_snooze), null, false, 880);

                DialogBuilders.addReadOnlyTile(sheetBuilder, 1, context.getText(R.string.notification_summary_no_missing_out), context.getText(R.string.notification_summary_no_missing_out_summary), sheetBuilder.iconFor(R.drawable.ic_ip_act_urgent_message), null, false, 880);

                // A null listener skips the whole block and ends at the access prompt below.
                NotificationListener listener = NotificationListenerHolder.getInstance();

                if (listener != null) {
                    NotificationSettings settings = host.settings;
                    SharedPreferences prefs = host.prefs;

                    // A disabled summary feature also falls through to the access prompt.
                    if (((NotificationSettingsImpl)settings).isEnabled()) {
                        SelectedApps selectedApps = ((NotificationBatchState) host.appState).config;

                        String selectedAppsSummary;
                        // With no selected apps the summary reads the plural for zero; otherwise
                        // it joins the entries through ItemTransform(7).
                        if (selectedApps.entries.isEmpty()) {
                            selectedAppsSummary = context.getResources().getQuantityString(R.plurals.select_apps, 0, 0);
                        } else {
                            selectedAppsSummary = CollectionUtils.joinToString(selectedApps, null, null, null, new ItemTransform(7), 31);
                        }

                        // The choose-apps button and the two switches are added only when the
                        // listener holds notification info; otherwise the sheet keeps just the
                        // descriptive tiles.
                        if (listener.notificationInfo != null) {
                            DialogBuilders.addPositiveButton(sheetBuilder, 2, context.getText(R.string.notification_summary_choose_apps), selectedAppsSummary, null, new ContentListener(17, host, sheetBuilder), 472);

                            CharSequence includeSilentTitle = context.getText(R.string.notification_summary_include_silent);
                            CharSequence includeSilentSummary = context.getText(R.string.notification_summary_include_silent_summary);

                            // Silent notifications default to excluded from the batch, while
                            // conversations default to excluded through a true default.
                            DialogBuilders.addSwitchTile(sheetBuilder, 3, includeSilentTitle, includeSilentSummary, null, new PreferenceToggleAction(host, 6),
                                    prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false),
                                    424);

                            CharSequence excludeConversationsTitle = context.getText(R.string.notification_summary_exclude_conversations);
                            CharSequence excludeConversationsSummary = context.getText(R.string.notification_summary_exclude_conversations_summary);

                            DialogBuilders.addSwitchTile(sheetBuilder, 4, excludeConversationsTitle, excludeConversationsSummary, null, new PreferenceToggleAction(host, 7),
                                    prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true),
                                    424);
                        }

                        boolean hasNotificationInfo = listener.notificationInfo != null;

                        // Tells the sheet whether notification info is present and attaches two
                        // actions, one bound to the host and one to the host and listener.
                        sheetBuilder.setCallbacks(hasNotificationInfo,
                                new HostSuspendAction(host, null, 11),
                                new ListenerSuspendAction(host, listener, null, 3));
                        // Returning here keeps the access prompt off a working setup.
                        return unit;
                    }
                }

                // Reached when the listener is missing or summaries are disabled; the prompt's
                // button is wired to a host action.
                DialogBuilders.showSimpleMessage(sheetBuilder, context.getText(R.string.notification_onboarding_button_allow_notification_access), new HostButtonAction(host, null, 8), 2);
                return unit;
            }

            // Covers every variant other than 0 to 3, such as 4 or a negative id.
            default: {
                SheetBuilder sheetBuilder = (SheetBuilder) arg;
                Context context = sheetBuilder.context;
                sheetBuilder.setTitle(context.getText(R.string.notifications), null);
                CharSequence previewsTitle = context.getText(R.string.pref_notification_previews);
                CharSequence previewsSummary = context.getText(R.string.notification_onboarding_title);

                // The previews switch mirrors previewsEnabled and sends action id 2 on toggle.
                DialogBuilders.addSwitchTile(sheetBuilder, 0, previewsTitle, previewsSummary, sheetBuilder.iconFor(R.drawable.ic_ip_act_message), new PreferenceToggleAction(host, 2),
                        ((NotificationSettingsImpl)host.settings).previewsEnabled,
                        416);

                NotificationListener listener = null;
                NotificationInfo notificationInfo = null;

                NotificationListener.Companion companion = NotificationListener.Companion;
                companion.getClass();
                listener = NotificationListenerHolder.getInstance();

                if (listener != null) {
                    notificationInfo = listener.notificationInfo;
                }

                boolean batchEnabled = ((NotificationSettingsImpl)host.settings).isBatchEnabled();
                // appNames stays null when there is no listener or it has no notification info.
                String appNames = notificationInfo != null ? notificationInfo.getAppNames() : null;

                // With app names, the description and names are joined through the
                // concatenation_dot format; otherwise only the plain description is shown.
                String summary = appNames != null ? BitmapLoader.formatString(sheetBuilder.context, R.string.concatenation_dot, 0, R.string.notification_summary_description, appNames, null, 18) : context.getString(R.string.notification_summary_description);

                CharSequence summaryTitle = context.getText(R.string.notification_summary);

                // Shows on only when notification info exists and batching is enabled. For
                // example, batching enabled with no connected listener shows off.
                DialogBuilders.addSwitchTile(sheetBuilder, 1, summaryTitle, summary, sheetBuilder.iconFor(R.drawable.ic_ip_act_inbox), new PreferenceToggleAction(host, 3),
                        notificationInfo != null && batchEnabled,
                        416);
                return unit;
            }
        }
    }
}
