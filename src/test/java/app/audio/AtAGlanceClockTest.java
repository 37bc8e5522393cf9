package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.StartHost;
import dralalio.launcher.ataglance.AtAGlanceStyle;
import dralalio.launcher.ataglance.BigSmallClockStyle;
import dralalio.launcher.ataglance.DayOfWeekStyle;
import dralalio.launcher.ataglance.DefaultStyle;
import dralalio.launcher.ataglance.MinimalistTextStyle;
import dralalio.launcher.ataglance.OverlapClockStyle;
import dralalio.launcher.ataglance.VerticalClockStyle;
import dralalio.launcher.ataglance.clock.BigSmallClockView;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.ataglance.clock.OverlapClockView;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.ui.AtAGlanceHost;
import dralalio.launcher.ui.HomeActivity;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The at-a-glance clock on the home screen, its style picker and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AtAGlanceClockTest {
    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /** Fixes the header's time (its demonstration mode) to Monday 2 March 2026, 21:07. */
    private static void fixTime() {
        // The assertions below expect the fixed 21:07 on a Monday.
        LocationProviderImpl provider = (LocationProviderImpl) get(LocationProvider.class);
        provider.demoMode = true;
        provider.time = LocalDateTime.of(2026, 3, 2, 21, 7);
    }

    /**
     * Looper tasks run only when idled, so posted updates land here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity startHome() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The settings get the style; the home screen's at-a-glance tile that then shows. */
    private static View showStyle(HomeActivity home, AtAGlanceStyle.Serialized style) {
        get(StyleRepository.class).setCurrentStyle(style);
        // Lets the style change reach the tile before it is read.
        idle();
        // The tile is the container's first child.
        return ((FrameLayout) home.findViewById(R.id.at_a_glance)).getChildAt(0);
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    @Test
    public void homeScreenShowsTheClockInTheStyleTheSettingsHold() {
        fixTime();
        HomeActivity home = startHome();

        View tile = showStyle(home, new DefaultStyle.Serialized(null));
        // The 12-hour form; the 24-hour test changes it through the system setting.
        assertEquals("9:07", text(tile, R.id.clock_text));
        assertEquals("Mon, Mar 2", text(tile, R.id.hour_text));
        assertEquals("100%", text(tile, R.id.suffix_text));

        tile = showStyle(home, new VerticalClockStyle.Serialized(new RemoteFont("albert-sans", 3)));
        assertEquals("21", text(tile, R.id.clock_hours));
        assertEquals("07", text(tile, R.id.clock_minutes));

        tile = showStyle(home, new DayOfWeekStyle.Serialized(new RemoteFont("pirata-one"), new RemoteFont("albert-sans")));
        assertEquals("Mon.", text(tile, R.id.day_of_week));
        // The margins correct only by the space between the ink and the text's edges, not by its width.
        TextView day = tile.findViewById(R.id.day_of_week);
        Rect ink = new Rect();
        day.getPaint().getTextBounds("Mon.", 0, 4, ink);
        // The expected margin is material8 less the gap between the advance width and the ink's
        // right edge. With an advance of 40 px and ink ending at 37, that is material8 minus 3.
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.material8) - (Math.round(day.getPaint().measureText("Mon.")) - ink.right),
                ((ViewGroup.MarginLayoutParams) day.getLayoutParams()).rightMargin);
        assertEquals("9:07", text(tile, R.id.time_text));
        assertEquals("Mar 2", text(tile, R.id.hour_text));

        tile = showStyle(home, new MinimalistTextStyle.Serialized(new RemoteFont("monoton")));
        MinimalistTextClockView minimalist = (MinimalistTextClockView) tile;
        assertEquals("MON", minimalist.backgroundText);
        // The text continues past the date, so only its start is checked. The full text is the
        // failure message.
        assertTrue(minimalist.innerText, minimalist.innerText.startsWith("9:07   MAR 2"));
        // The next minute's text takes the same room, and is drawn all the same.
        minimalist.layout(0, 0, 100, 100);
        minimalist.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        List<CharSequence> nextMinute = new ArrayList<>(minimalist.innerTextSegments);
        nextMinute.set(0, "9:08");
        minimalist.setInnerTextSegments(nextMinute);
        assertTrue(minimalist.isDirty());

        tile = showStyle(home, new BigSmallClockStyle.Serialized(new RemoteFont("albert-sans", 7)));
        BigSmallClockView bigSmall = tile.findViewById(R.id.clock);
        // Zero-padded 12-hour hour.
        assertEquals("09", bigSmall.hoursText);
        assertEquals("07", bigSmall.minutesText);

        tile = showStyle(home, new OverlapClockStyle.Serialized(new RemoteFont("cherry-bomb-one")));
        assertEquals("09:07", ((OverlapClockView) tile.findViewById(R.id.clock)).timeText);
    }

    /**
     * Depth first. Returns the first view whose text matches, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapInLatestDialog(String text) {
        View view = withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs to the nearest clickable ancestor. If the text is absent, view is null and the
        // test fails here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void pickerFromTheSettingsSetsTheChosenStyle() {
        HomeActivity home = startHome();
        home.requireViewById(R.id.settings_button).performClick();
        idle();
        tapInLatestDialog("Clock style");
        tapInLatestDialog("monoton");
        // Picking a font keeps the default style kind, so the cast holds.
        assertEquals("monoton", ((DefaultStyle.Serialized) get(StyleRepository.class).currentStyle()).getFont().getName());
    }

    @Test
    public void pickerListsTheBuiltInStylesAndTheCurrentOneOrReportsAFailure() throws Exception {
        StyleRepository styles = get(StyleRepository.class);
        DefaultStyle.Serialized current = new DefaultStyle.Serialized(new RemoteFont("albert-sans", 3), 1.06f);
        styles.setCurrentStyle(current);
        List<List<ClockStyleOption>> dispatched = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        StyleScope scope = new StyleScope();
        FontStyleLoader loader = new FontStyleLoader(scope, styles, get(FontCatalog.class), dispatched::add,
                new StyleLoad() {
                }, (options, error) -> errors.add(error));

        // Calls the suspending loader from Java and blocks until it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (coroutineScope, continuation) -> loader.loadFontStyles(continuation));
        idle();
        // The scope still reports loading after the options are dispatched.
        assertTrue(scope.state.isLoading());
        assertEquals(1, dispatched.size());
        List<ClockStyleOption> options = dispatched.get(0);
        // The built-in styles, with the current one not added again because it equals one of them.
        assertEquals(6, options.size());
        assertEquals(new DefaultStyle.Serialized(null), options.get(0).serializedStyle);
        // The current style equals the second built-in one, so it is listed and marked once.
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected) selected.add(i);
        }
        assertEquals(Arrays.asList(1), selected);
        assertTrue(errors.isEmpty());

        // An unknown font: no options are dispatched and exactly one error is reported.
        styles.setCurrentStyle(new DefaultStyle.Serialized(new RemoteFont("no-such-font")));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (coroutineScope, continuation) -> loader.loadFontStyles(continuation));
        idle();
        assertEquals(1, dispatched.size());
        assertEquals(1, errors.size());
        assertNotNull(errors.get(0));
    }

    @Test
    public void theSystemTwelveOrTwentyFourHourSettingAndTheLocaleChangeTheText() {
        fixTime();
        HomeActivity home = startHome();
        BigSmallClockView bigSmall = showStyle(home, new BigSmallClockStyle.Serialized(new RemoteFont("albert-sans")))
                .findViewById(R.id.clock);
        assertEquals("09", bigSmall.hoursText);

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putString(resolver, Settings.System.TIME_12_24, "24");
        // Writing the setting alone notifies nobody; the change notification makes the views
        // re-read it.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
        idle();
        // The tile already on screen updates in place.
        assertEquals("21", bigSmall.hoursText);
        assertEquals("21:07", text(showStyle(home, new DefaultStyle.Serialized(null)), R.id.clock_text));

        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            View tile = showStyle(home, new DayOfWeekStyle.Serialized(new RemoteFont("albert-sans"), new RemoteFont("albert-sans")));
            assertEquals("Mo.", text(tile, R.id.day_of_week));
        } finally {
            // Restored in finally, so later tests keep the default locale even when an assertion
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theSettingsCreateAndRemoveTheSourcesOnlyWhileTheStatusIsEnabled() throws Exception {
        SharedPreferences preferences = get(SharedPreferences.class);
        // The location is stored before the home screen starts.
        preferences.edit().putString(LocationStore.KEY, "Berlin").commit();
        HomeActivity home = startHome();
        ClockPresenter presenter = get(ClockPresenter.class);
        preferences.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        // Not enabled (unpaid): the settings alone create nothing.
        assertNull(presenter.weatherSource);
        assertNull(presenter.calendarEvents);

        ((StyleDispatcherImpl) get(StyleDispatcher.class)).publish(new ChangeEvent(true));
        assertNotNull(presenter.weatherSource);
        assertNotNull(presenter.calendarEvents);
        assertNull(presenter.batteryMonitor);

        // The weather reaches the home screen's detail line.
        long deadline = System.currentTimeMillis() + 15000;
        // Polls for up to 15 s while background work finishes. If time runs out, the weather read
        // below fails.
        while (presenter.state.weather == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        TextView weather = home.findViewById(R.id.minute_text);
        assertEquals(presenter.state.weather.label, weather.getText().toString());
        assertEquals(View.VISIBLE, weather.getVisibility());

        // Switching weather off drops its source and hides the line, and the calendar source
        // stays.
        preferences.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", false).commit();
        assertNull(presenter.weatherSource);
        assertNotNull(presenter.calendarEvents);
        assertEquals(View.GONE, weather.getVisibility());
    }

    /** Idles the main looper until the condition holds, the app's background work meanwhile coming back to it. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Waits up to 15 s in 20 ms steps. The final check fails the test when time runs out.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static TextView detail(HomeActivity home, int id) {
        return home.findViewById(R.id.at_a_glance).findViewById(id);
    }

    @After
    public void unpay() {
        // The purchase flag is static, so it is reset to keep it from reaching the next test.
        ProBilling.setProPurchasedForTest(false);
    }

    @Test
    public void withTheWeatherSwitchOnTheLocationEnteredThroughTheHeaderGetsItsForecast() throws Exception {
        ProBilling.setProPurchasedForTest(true);
        HomeActivity home = startHome();
        home.requireViewById(R.id.settings_button).performClick();
        idle();
        tapInLatestDialog("Show weather");
        TextView command = detail(home, R.id.command_text);
        assertEquals("Set weather location", command.getText().toString());

        command.performClick();
        idle();
        ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_input)).setText("Lisbon");
        tapInLatestDialog("OK");

        // Relies on the repository giving the same first label for the same location and time.
        String forecast = new WeatherRepository().forecasts("Lisbon", LocalDateTime.now()).get(0).label;
        await(() -> forecast.contentEquals(detail(home, R.id.minute_text).getText()));
        assertEquals(View.GONE, command.getVisibility());
    }

    /** The device calendar: one event, from an hour from now to two hours from now. */
    public static final class FakeCalendar extends ReadOnlyProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values are added in a fixed order (title, start, end, then 0), so the app's
            // projection must list its columns in that order.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            long now = System.currentTimeMillis();
            // 3,600,000 ms is one hour and 7,200,000 ms is two.
            cursor.addRow(new Object[] {"Standup", now + 3_600_000, now + 7_200_000, 0});
            return cursor;
        }
    }

    /** Taps the header's command and answers the system's permission prompt that follows so, as the system does. */
    private static void askAndAnswer(HomeActivity home, TextView command, int answer) {
        command.performClick();
        idle();
        if (answer == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // A grant is recorded before the prompt is answered, so the permission check after the
            // answer passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        }
        StartHost.answerPermissionPrompt(home, shadowOf(home).getNextStartedActivityForResult().intent, answer);
        idle();
    }

    @Test
    public void withoutCalendarAccessTheHeaderAsksForItAndThenShowsTheNextEvent() throws Exception {
        // Registered under the calendar authority, so the app's queries reach this fake.
        Robolectric.buildContentProvider(FakeCalendar.class).create(android.provider.CalendarContract.AUTHORITY);
        ProBilling.setProPurchasedForTest(true);
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        HomeActivity home = startHome();
        TextView command = detail(home, R.id.command_text);
        assertEquals("Allow calendar access", command.getText().toString());

        // Denied, the request answers no: the header still asks, and the access-denied screen opens for the permission.
        askAndAnswer(home, command, android.content.pm.PackageManager.PERMISSION_DENIED);
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(dralalio.launcher.ui.AccessDeniedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(android.Manifest.permission.READ_CALENDAR,
                opened.getStringExtra(dralalio.launcher.ui.AccessDeniedActivity.EXTRA_PERMISSION));
        assertEquals("Allow calendar access", detail(home, R.id.command_text).getText().toString());

        askAndAnswer(home, command, android.content.pm.PackageManager.PERMISSION_GRANTED);
        // Granted, it opens no access-denied screen: the last screen started is still the system's prompt.
        assertNull(shadowOf(home).getNextStartedActivity().getComponent());
        await(() -> detail(home, R.id.event_text).getText().toString().startsWith("Standup • "));
        assertEquals(View.GONE, command.getVisibility());
    }

    private static long at(int day, int hour) {
        // Hours in the system zone, on the given day of the month.
        return LocalDateTime.of(2026, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void anEventLabelShowsStartUntilOrTheDateByDay() {
        Context context = RuntimeEnvironment.getApplication();
        ClockTimeFormatter formatter = (ClockTimeFormatter) get(FontCatalog.class);
        long start = at(2, 10);
        long end = at(4, 18);
        EventTimeLabel multiDay = new EventTimeLabel(context, formatter, Arrays.asList(new EventInfo(start, end, false)), start);
        String range = new DateRangeFormatter(context, start, false, true).format();

        // Across days, the start and middle days show the range, the first day after its start
        // shows the time, and the last day shows "until" the end.
        assertEquals(" • " + range, multiDay.formatTime(start));
        assertEquals(" • " + formatter.formatTime(start), multiDay.formatTime(at(2, 12)));
        assertEquals(" • " + range, multiDay.formatTime(at(3, 12)));
        assertEquals(" • until " + formatter.formatTime(end), multiDay.formatTime(at(4, 9)));

        // Three events, two of them the same. The label shows the one at now and counts the other
        // two as " +2".
        EventTimeLabel oneDay = new EventTimeLabel(context, formatter, Arrays.asList(new EventInfo(at(5, 9), at(5, 10), false),
                new EventInfo(at(5, 9), at(5, 10), false), new EventInfo(start, at(2, 11), false)), start);
        assertEquals(" • " + formatter.formatTime(start) + "–" + formatter.formatTime(at(2, 11)) + " +2",
                oneDay.formatTime(start + 60_000));
    }

    @Test
    public void aBigSmallStyleWithHoursSmallerThanMinutesIsRejected() {
        // Hours at 20sp and minutes at 40sp are rejected as soon as the view is built.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bigSmallClockHoursTextSize, "20sp")
                .addAttribute(R.attr.bigSmallClockMinutesTextSize, "40sp")
                .build();
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new BigSmallClockView(RuntimeEnvironment.getApplication(), attrs));
        assertEquals("BigSmall clock style does not support hours text smaller than minutes text", error.getMessage());
    }

    @Test
    public void theMinimalistTileRejectsAnotherStyle() {
        HomeActivity home = startHome();
        AtAGlanceHost host = home.getAtAGlance();
        MinimalistClockTileHolder holder = new MinimalistClockTileHolder(home.findViewById(R.id.at_a_glance), host, host);
        assertThrows(IllegalArgumentException.class, () -> holder.bind(
                new ClockTileItem(new TileTextStyle(null, 0, 0f), 0f), get(ClockPresenter.class)));
        // The failed bind leaves the clock text empty.
        assertEquals("", holder.clockView.backgroundText);
    }
}
