package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBoundWidgetInTheHomeListShowsItsView() {
        AppWidgetProviderInfo info = provider("Clock");
        // This shadow binding is what makes the widget count as present; provider() here registers
        // nothing.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(7, info);
        // Row id 1 holds widget id 7 with no flags set.
        widgetRow(1, info.provider, 7, 0);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        WidgetViewHolder holder = widgetHolder(activity);
        WidgetHostView view = (WidgetHostView) holder.widgetFrame.getChildAt(0);
        assertEquals(7, view.getAppWidgetId());
        assertEquals(1L, view.getWidgetItemInfo().id);
        // The host view points back at the holder that shows it.
        assertSame(holder, view.getWidgetContainer());
        assertEquals("Clock", ((DefaultWidgetState) holder.widgetState).providerInfos.get(7).label);
    }

    @Test
    public void aWidgetWhoseAppIsGoneIsRestoredAndItsFailureRecorded() throws Exception {
        // The package is never registered, so the widget's app is missing.
        widgetRow(2, new ComponentName("com.example.gone", "Weather"), 9, 0);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // A placeholder is shown while the restore runs.
        assertTrue(widgetHolder(activity).widgetFrame.getChildAt(0) instanceof PlaceholderWidgetView);
        int flags = 0x100;
        // Polls until bit 0x100 clears: up to 200 tries 20 ms apart, about 4 seconds.
        for (int i = 0; i < 200 && (flags & 0x100) != 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            flags = flags(2);
        }
        assertEquals(1, flags);   // the app-not-installed bit, the restoring bit cleared
    }

    @Test
    public void theHolderShowsTheRestoreDeferredAndFailedStates() {
        LauncherWidgetHost host = KoinJavaComponent.get(LauncherWidgetHost.class);
        AppWidgetProviderInfo info = provider("Notes");
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(5, info);
        // The holder is made outside any list, so bindWidget can be called on it directly.
        WidgetViewHolder holder = WidgetTileFactory.create(new FrameLayout(context));

        // The running-restore bit wins over the status bits; a status bit tells why the restore failed.
        assertTrue(holder.bindWidget(item(3, info.provider, 5, 0x102, 1)) instanceof PlaceholderWidgetView);
        WidgetContent failed = holder.bindWidget(item(3, info.provider, 5, 2, 1));
        assertEquals(context.getString(R.string.widget_restore_not_supported), ((TextView) failed).getText().toString());
        // Each bind replaces the frame's child rather than adding another.
        assertEquals(1, holder.widgetFrame.getChildCount());

        // While the host does not listen the widget is deferred; once it listens the real view replaces it.
        host.stopListening();
        WidgetContent deferred = holder.bindWidget(item(3, info.provider, 5, 0, 1));
        assertTrue(deferred instanceof DeferredWidgetHostView);
        host.startListening();
        WidgetContent shown = holder.bindWidget(item(3, info.provider, 5, 0, 1));
        // After the host starts listening, a new bind swaps the deferred view for the real one.
        assertFalse(shown instanceof DeferredWidgetHostView);
        // The same item at the same revision keeps its view.
        assertSame(shown, holder.bindWidget(item(3, info.provider, 5, 0, 1)));
        assertSame(holder.widgetItem, ((WidgetHostView) shown).getWidgetItemInfo());
    }

    private WidgetViewHolder widgetHolder(HomeActivity activity) {
        RecyclerView list = activity.requireViewById(R.id.home_items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return (WidgetViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private AppWidgetProviderInfo provider(String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, label);
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = context.getPackageName();
        info.providerInfo.name = label;
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = context.getApplicationInfo();
        return info;
    }

    private static WidgetItemInfo item(long id, ComponentName provider, int appWidgetId, int flags, long revision) {
        return new WidgetItemInfo(id, new ComponentKey(provider, Process.myUserHandle()), appWidgetId, flags, revision);
    }

    private static SupportSQLiteDatabase db() {
        return ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
    }

    private static void widgetRow(int id, ComponentName provider, int appWidgetId, int flags) {
        // The label is the class name, and the normalized label is its lower-case form; the time
        // stamp is fixed at 1.
        db().execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height,"
                + " alignment, label, normalized_label, flags) VALUES (?, ?, ?, 0, 1, ?, 0, 0, 0, ?, ?, ?)",
                new Object[] {id, provider.getPackageName(), provider.getClassName(), appWidgetId,
                        provider.getClassName(), provider.getClassName().toLowerCase(), flags});
    }

    private static int flags(int id) {
        try (Cursor cursor = db().query("SELECT flags FROM Widget WHERE id = ?", new Object[] {id})) {
            // The row must exist; with no row getInt throws.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
