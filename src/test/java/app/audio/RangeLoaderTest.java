package app.audio;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeLoaderTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long JAN_2 = 1704153600000L; // 2024-01-02 00:00 UTC

    /** A device calendar: three instances in begin order, the second all-day (UTC days), the third of calendar 2. */
    public static final class FakeCalendar extends ReadOnlyProvider {
        /**
         * Static, since Robolectric creates the provider instance; the test reads the last queried
         * URI from here.
         */
        static Uri asked;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            asked = uri;
            MatrixCursor cursor = new MatrixCursor(projection);
            // The values must match the projection the query passes, in count and in order.
            cursor.addRow(new Object[] {1L, 1L, "Breakfast", JAN_2 - 3 * 3600000L, JAN_2 - 2 * 3600000L, 0});
            cursor.addRow(new Object[] {2L, 1L, "Holiday", JAN_2, JAN_2 + DAY, 1});
            cursor.addRow(new Object[] {3L, 1L, "Late call", JAN_2 + 3600000L, JAN_2 + 2 * 3600000L, 0});
            // Calendar 2 is outside the queried set {1}, so this row must not come back.
            cursor.addRow(new Object[] {4L, 2L, "Other calendar", JAN_2 + 3600000L, JAN_2 + 2 * 3600000L, 0});
            return cursor;
        }
    }

    @Test
    public void calendarInstancesOfTheRangeComeInLocalBeginOrderAndThenFromTheCache() throws Exception {
        Robolectric.buildContentProvider(FakeCalendar.class).create(CalendarContract.AUTHORITY);
        TimeZone saved = TimeZone.getDefault();
        // A fixed offset has no daylight-saving shifts. The default zone is process-wide, so the
        // finally block restores it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        try {
            EventQuery query = new EventQuery(RuntimeEnvironment.getApplication().getContentResolver(),
                    new QueryConfig(false), Set.of(1L));
            List<EventInstance> rows = (List<EventInstance>) load(new RangeLoader(query, JAN_2 - DAY, JAN_2 + DAY, null, 0));
            // Path segments 2 and 3 of the instances URI are the begin and end of the asked range,
            // passed on unchanged in UTC milliseconds.
            assertEquals(List.of(JAN_2 - DAY, JAN_2 + DAY), FakeCalendar.asked.getPathSegments().subList(2, 4).stream()
                    .map(Long::parseLong).toList());
            // The all-day instance starts at local midnight, 5 hours after UTC midnight: after the late call.
            assertEquals(List.of(1L, 3L, 2L), rows.stream().map(row -> row.eventId).toList());
            // JAN_2 plus 5 hours is midnight of 2 January at GMT-5, given in UTC milliseconds.
            assertEquals(JAN_2 + 5 * 3600000L, rows.get(2).begin);

            FakeCalendar.asked = null;
            EventQuery cached = new EventQuery(RuntimeEnvironment.getApplication().getContentResolver(),
                    new QueryConfig(true), Set.of(1L));
            // With the caching config, an empty range still gives the earlier rows, and the
            // provider is not asked again.
            assertEquals(rows, load(new RangeLoader(cached, 0, 0, null, 0)));
            assertEquals(null, FakeCalendar.asked);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void databaseRowsOfTheRangeAreRead() throws Exception {
        Database database = KoinJavaComponent.get(Database.class);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The range 100 to 200 keeps 100 and 150: the begin is inclusive, the end exclusive, and
        // 99 lies before it.
        for (long time : new long[] {99, 100, 150, 200}) {
            db.execSQL("INSERT INTO Activity (type, start_time, duration, time_zone_offset, flags) VALUES (1, ?, 10, 0, 0)",
                    new Object[] {time});
            db.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, ?, 0, 0)", new Object[] {time, time});
            // removed_time is time + 5, so the row at 100 reads back as Notification(100, 105,
            // ...).
            db.execSQL("INSERT INTO Notification (key_hash, channel_internal_id, post_time, reference_time, removed_time,"
                    + " time_zone_offset, importance, user_sentiment, removal_reason, category, flags)"
                    + " VALUES (0, 0, ?, ?, ?, 0, 3, 0, 1, 0, 0)", new Object[] {time, time, time + 5});
        }
        AccessInteractor interactor = new AccessInteractor(Robolectric.buildActivity(HomeActivity.class).setup().get());

        List<UsageReport.Activity> activities = (List<UsageReport.Activity>) load(new RangeLoader(interactor, 100, 200, null, 1));
        assertEquals(List.of(100L, 150L), activities.stream().map(UsageReport.Activity::getStartTime).toList());

        Pair<QueryResult, QueryResult> pair = (Pair<QueryResult, QueryResult>) load(new RangeLoader(
                new SourceHolder(database.dao()), 100, 200, null, 2));
        assertEquals(List.of(new UsageReport.Launch(100, 0, 100), new UsageReport.Launch(150, 0, 150)), pair.getFirst().rows);
        assertEquals(List.of(new UsageReport.Notification(100, 105, 1, 3, 0), new UsageReport.Notification(150, 155, 1, 3, 0)),
                pair.getSecond().rows);
    }

    /** Runs the loader as a coroutine off the main thread, as the database asks. */
    private static Object load(RangeLoader loader) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), loader);
    }
}
