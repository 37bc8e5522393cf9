package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reassigned by every openSettings() call, so later uses of it point at the activity built
     * most recently.
     */
    private HomeActivity activity;

    /** Opens the settings sheet the way the user does: the home screen's Settings button. */
    private Dialog openSettings() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.requireViewById(R.id.settings_button).performClick();
        // The click's work is posted to the main looper, so it must run before the latest dialog
        // is the settings sheet.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by a click has happened before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        // The same SharedPreferences instance the app reads and writes, so tests can both check
        // and preset its keys.
        return KoinJavaComponent.get(SharedPreferences.class);
    }

    /** The sheet row whose title is the text of res. */
    private View tile(Dialog dialog, int res) {
        View title = find(dialog.findViewById(R.id.dialog_items), dialog.getContext().getString(res));
        assertNotNull("no row " + dialog.getContext().getString(res), title);
        View row = title;
        // Climbs until the parent is dialog_items; the title must sit under that list, since the
        // loop has no other stop.
        while (((View) row.getParent()).getId() != R.id.dialog_items) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Depth-first, children in order; gives the first TextView whose text equals text exactly, or
     * null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks the root itself first, then depth-first; gives the first view of that type, or null.
     */
    private static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showClockSwitchWritesItsKeyAndTheClockFollows() {
        Dialog settings = openSettings();
        ClockPresenter clock = KoinJavaComponent.get(ClockPresenter.class);
        // The clock shows by default, so one click below turns it off.
        assertTrue(clock.shouldShowClock());

        tile(settings, R.string.show_clock).performClick();

        // Read with default true, so false here means the click really stored false.
        assertFalse(prefs().getBoolean("dralalio.launcher.key.SHOW_CLOCK", true));
        assertFalse(clock.shouldShowClock());
    }

    @Test
    public void calendarScreenShowDateSwitchWritesItsKeyAndTheDateFollows() {
        Dialog settings = openSettings();
        ClockPresenter clock = KoinJavaComponent.get(ClockPresenter.class);
        tile(settings, R.string.pref_home_widget_calendar).performClick();
        idle();
        Dialog calendar = ShadowDialog.getLatestDialog();

        tile(calendar, R.string.pref_show_date).performClick();

        assertFalse(prefs().getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true));
        assertFalse(clock.isShowDate());
    }

    @Test
    public void iconSizeSliderChangesTheHomeListsIconsLiveAndSavesOnRelease() {
        ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class))
                .getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id,"
                        + " launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color,"
                        + " time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES ('com.example.chat', 0, 'docs',"
                        + " '', '', 'Docs', 'docs', 0, 0, 0, 0, 4, 0, 0, 0, 0)");
        Dialog settings = openSettings();
        // Takes the first ModernSeekBar in the sheet, so the icon-size slider must come before any
        // other slider.
        ModernSeekBar slider = findType(settings.findViewById(R.id.dialog_items), ModernSeekBar.class);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();

        // setProgress reports the change with fromUser false; the explicit call passes true, as a
        // drag would.
        slider.setProgress(4);
        listener.onProgressChanged(slider, 4, true);
        idle();

        // Progress 4 shows "70 %" and stores 70.
        assertNotNull(find(settings.findViewById(R.id.dialog_items), "70 %"));
        assertEquals(70, prefs().getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        androidx.recyclerview.widget.RecyclerView list = activity.requireViewById(R.id.home_items);
        // RecyclerView makes no child rows until it is measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View icon = list.getChildAt(0).findViewById(R.id.icon_image_view);
        // Integer division truncates: a 48 px icon at 70 % is 33 px wide, not 33.6.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.home_item_icon_size) * 70 / 100, icon.getWidth());

        // Clearing the key first proves that releasing the slider writes 70 again.
        prefs().edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0).commit();
        listener.onStopTrackingTouch(slider);
        assertEquals(70, prefs().getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
    }

    @Test
    public void batteryOptimisationEntryOpensTheSystemScreen() {
        Dialog settings = openSettings();

        tile(settings, R.string.battery_optimization).performClick();
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", started.getAction());
    }

    @Test
    public void showBatterySwitchFlipsTheStoredValueOnTheMainThread() {
        Dialog settings = openSettings();

        tile(settings, R.string.show_battery).performClick();
        // The flip is posted to the main thread, so the value is only stored after idle().
        idle();
        assertTrue(prefs().getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));

        tile(settings, R.string.show_battery).performClick();
        idle();
        assertFalse(prefs().getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
    }

    @Test
    public void calendarEventsSwitchIsOffWithoutCalendarAccessAndFlipsTheSetting() {
        Dialog settings = openSettings();
        // Set before the calendar dialog is built, so the switch showing off comes from missing
        // calendar access, not from the stored value.
        prefs().edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        tile(settings, R.string.pref_home_widget_calendar).performClick();
        idle();
        Dialog calendar = ShadowDialog.getLatestDialog();
        View events = tile(calendar, R.string.pref_calendar_home_events);
        assertFalse(((android.widget.CompoundButton) events.findViewById(R.id.tile_indicator)).isChecked());

        events.performClick();

        // A click while off without access stores false, even though true was stored before.
        assertFalse(prefs().getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true));
    }

    @Test
    public void calendarFilterOpensItsDialog() {
        Dialog settings = openSettings();
        tile(settings, R.string.pref_home_widget_calendar).performClick();
        idle();
        tile(ShadowDialog.getLatestDialog(), R.string.pref_calendar_filter).performClick();
        idle();

        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.pref_calendar_filter),
                ((TextView) filter.findViewById(R.id.dialog_title)).getText().toString());
        assertNotNull(find(filter.findViewById(R.id.dialog_buttons), activity.getString(R.string.button_keep_disabled)));
    }

    @Test
    public void notificationSummaryWithoutListenerOffersNotificationAccess() {
        Dialog settings = openSettings();
        tile(settings, R.string.notifications).performClick();
        idle();
        Dialog notifications = ShadowDialog.getLatestDialog();
        View summary = tile(notifications, R.string.notification_summary);
        // Without notification-listener access the switch shows off.
        assertFalse(((android.widget.CompoundButton) summary.findViewById(R.id.tile_indicator)).isChecked());

        summary.performClick();
        idle();

        Dialog summaryScreen = ShadowDialog.getLatestDialog();
        assertNotNull(find(summaryScreen.findViewById(android.R.id.content),
                activity.getString(R.string.notification_onboarding_button_allow_notification_access)));
        // The access screen offers only the access button, not the summary's own options such as
        // including silent notifications.
        assertNull(find(summaryScreen.findViewById(android.R.id.content),
                activity.getString(R.string.notification_summary_include_silent)));
    }

    @Test
    public void uninstallSheetStartsTheUninstallOfTheLauncher() {
        Dialog settings = openSettings();
        tile(settings, R.string.uninstall_launcher).performClick();
        idle();

        tile(ShadowDialog.getLatestDialog(), R.string.app_options_uninstall).performClick();
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        // The uninstall targets this launcher's own package.
        assertEquals("package:dralalio.launcher", started.getDataString());
    }

    @Test
    public void surveyAnswerIsSavedAndStoppingHidesTheSurvey() throws Exception {
        Dialog settings = openSettings();
        tile(settings, R.string.survey).performClick();
        idle();
        Dialog survey = ShadowDialog.getLatestDialog();

        tile(survey, R.string.wi_survey_phone_satisfaction_option_satisfied).performClick();
        // The answer is written off the main thread, so the query is retried: up to 500 tries 10
        // ms apart, about 5 seconds.
        android.database.Cursor row = null;
        for (int i = 0; i < 500 && (row == null || row.getCount() == 0); i++) {
            idle();
            Thread.sleep(10);
            row = ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class))
                    .getOpenHelper().getReadableDatabase().query("SELECT question_type, answer FROM Survey WHERE answer >= 0");
        }
        assertTrue(row.moveToFirst());
        // Rows with a negative answer are skipped; the satisfaction answer is stored under
        // question type 0.
        assertEquals(0, row.getInt(0));
        assertEquals(dralalio.launcher.usage.survey.SurveyResponseType.SATISFIED.ordinal(), row.getInt(1));
        idle();
        // The next question, "how did you discover": its answer is saved as its place among the answers.
        tile(ShadowDialog.getLatestDialog(), R.string.dc_survey_how_did_you_discovery_option_tech_news).performClick();
        int discovery = dralalio.launcher.usage.survey.SurveyQuestionType.HOW_DID_YOU_DISCOVER.ordinal();
        row = null;
        for (int i = 0; i < 500 && (row == null || row.getCount() == 0); i++) {
            idle();
            Thread.sleep(10);
            row = ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class))
                    .getOpenHelper().getReadableDatabase().query("SELECT answer FROM Survey WHERE answer >= 0 AND question_type = ?",
                            new Object[] {discovery});
        }
        assertTrue(row.moveToFirst());
        // The tech-news option is stored as 4, the value of its own place in the list of answers.
        assertEquals(4, row.getInt(0));
        idle();
        assertEquals(activity.getString(R.string.thank_you),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());

        settings = openSettings();
        tile(settings, R.string.survey).performClick();
        idle();
        // The stop entry is searched across the whole window, not only in dialog_items.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.wi_survey_stop_receiving_surveys_title)).performClick();
        idle();

        assertFalse(prefs().getBoolean(SurveyScreens.RECEIVE_SURVEYS_KEY, true));
        assertEquals(activity.getString(R.string.wi_survey_stop_receiving_surveys_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        settings = openSettings();
        // A freshly opened sheet has no survey row once surveys are stopped.
        assertNull(find(settings.findViewById(R.id.dialog_items), activity.getString(R.string.survey)));
    }
}
