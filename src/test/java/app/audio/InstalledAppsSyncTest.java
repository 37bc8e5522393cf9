package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsSyncTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final ReceiverTaskQueue queue = (ReceiverTaskQueue) KoinJavaComponent.get(ReceiverTaskQueue.class);
    private final SupportSQLiteDatabase db =
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
    private final ShadowLauncherApps launcherApps = shadowOf(context.getSystemService(LauncherApps.class));

    /** The sync the start queued has run. */
    @Before
    public void waitForTheStart() throws Exception {
        // Tests seed rows only after the start's sync has finished, so that sync cannot act on
        // them.
        sync();
    }

    @Test
    public void theSyncFollowsTheInstalledActivitiesAtStartAndOnAPackageChange() throws Exception {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        sync();
        // Both installed apps are stored with flags 0, a lowercase normalized label and a
        // non-empty icon.
        assertEquals(2, count("SELECT COUNT(*) FROM App WHERE flags = ?", 0));
        assertEquals(2, count("SELECT COUNT(*) FROM App WHERE normalized_label = lower(label) AND length(icon) > 0"));

        // Maps is uninstalled: LauncherApps reports only Mail, and tells of the change.
        ShadowLauncherApps.reset();
        // reset drops every added activity, so Mail is added again to stay installed.
        install("com.example.mail", "Mail");
        launcherApps.notifyPackageRemoved("com.example.maps");
        // The package-removed callback runs on the main looper; idling delivers it before the sync
        // is queued.
        shadowOf(Looper.getMainLooper()).idle();
        queue.enqueue(new CheckAppsChangedTask()).get();

        assertEquals(1, count("SELECT COUNT(*) FROM App WHERE package_name = ? AND flags = ?", "com.example.mail", 0));
        // The removed app is kept, with flags 0x100, rather than deleted.
        assertEquals(1, count("SELECT COUNT(*) FROM App WHERE package_name = ? AND flags = ?", "com.example.maps", 0x100));
    }

    @Test
    public void missingAppsAreHiddenAfterThreeDaysAndRemovedAfterFourteen() throws Exception {
        // Each age sits at least a day from a limit, so the milliseconds between here and the sync
        // do not matter.
        long now = System.currentTimeMillis();
        // gone4 has been missing 4 days, past the 3-day limit, and must become 0x200. gone2, at 2
        // days, stays 0x100. hidden15, at 15 days, is past 14 and must be deleted. hidden10 stays
        // 0x200.
        saved(1, "com.example.gone4", 0x100, now - 4 * DAY);
        saved(2, "com.example.gone2", 0x100, now - 2 * DAY);
        saved(3, "com.example.hidden15", 0x200, now - 15 * DAY);
        saved(4, "com.example.hidden10", 0x200, now - 10 * DAY);
        sync();
        assertEquals(0x200, flags("com.example.gone4"));
        assertEquals(0x100, flags("com.example.gone2"));
        assertEquals(0, count("SELECT COUNT(*) FROM App WHERE package_name = ?", "com.example.hidden15"));
        assertEquals(0x200, flags("com.example.hidden10"));
    }

    @Test
    public void rowsOfAProfileThatCannotBeListedAreLeftUntilTheListIsComplete() throws Exception {
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // With no last-update time stored, its presence afterwards shows whether the sync finished
        // with a complete list.
        prefs.edit().remove(CheckAppsChangedTask.LAST_UPDATED_DB_TIME).commit();
        saved(1, "com.example.work", 2, 0);
        // The apps of a locked user cannot be listed, so this row must keep flags 2 rather than be
        // marked missing.
        shadowOf(context.getSystemService(UserManager.class)).setUserState(Process.myUserHandle(),
                ShadowUserManager.UserState.STATE_RUNNING_LOCKED);
        sync();
        assertEquals(2, flags("com.example.work"));
        assertFalse(prefs.contains(CheckAppsChangedTask.LAST_UPDATED_DB_TIME));

        shadowOf(context.getSystemService(UserManager.class)).setUserState(Process.myUserHandle(),
                ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        sync();
        // Once the user is unlocked the app is absent from the list, and 0x100 is added to its
        // flags 2.
        assertEquals(2 | 0x100, flags("com.example.work"));
        assertTrue(prefs.contains(CheckAppsChangedTask.LAST_UPDATED_DB_TIME));
    }

    @Test
    public void aProfileBecomingAvailableStartsTheSync() throws Exception {
        install("com.example.mail", "Mail");
        // The action depends on ReceiverFeatureFlags.isProfileSupported, so the test sends
        // whichever one applies.
        Intent intent = new Intent(ReceiverFeatureFlags.isProfileSupported
                ? Intent.ACTION_PROFILE_AVAILABLE : Intent.ACTION_MANAGED_PROFILE_AVAILABLE);
        // User 10 must exist in UserManager before the broadcast names it.
        shadowOf(context.getSystemService(UserManager.class)).addProfile(0, 10, "Work",
                ShadowUserManager.FLAG_MANAGED_PROFILE);
        intent.putExtra(Intent.EXTRA_USER, android.os.UserHandle.of(10));
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Queued after whatever the broadcast queued, so waiting on it also waits for that.
        sync();
        InstalledAppsSync apps = KoinJavaComponent.get(InstalledAppsSync.class);
        // The one broadcast records exactly one changed profile.
        assertEquals(1, apps.dependencies.eventSink.changedProfiles.size());
        assertEquals(1, count("SELECT COUNT(*) FROM App WHERE package_name = ?", "com.example.mail"));
    }

    /** Runs the sync, after whatever the queue already holds. */
    private void sync() throws Exception {
        // get() blocks until this task has run, and a failure inside it surfaces as an
        // ExecutionException.
        queue.enqueue(new CheckAppsChangedTask()).get();
    }

    private void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.setLongVersionCode(3);
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = packageInfo.applicationInfo;
        // This LauncherActivityInfo constructor is hidden from the public SDK, so it is called
        // through reflection.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity,
                new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        launcherApps.addActivity(Process.myUserHandle(), info);
    }

    private void saved(int id, String packageName, int flags, long updatedAt) {
        // Rows store the user's serial number, not the user id, so seeded rows belong to the
        // current user.
        int user = (int) context.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank) VALUES (?, ?, 'Main', ?, ?, x'00', 0, 1, 0, 0, ?, 'App', 'app', 0, 0, 0, 0)",
                new Object[] {id, packageName, user, flags, updatedAt});
    }

    private int flags(String packageName) {
        // Reuses count to read the flags of the single row. A package with no row fails on the
        // empty cursor.
        return (int) count("SELECT flags FROM App WHERE package_name = ?", packageName);
    }

    private long count(String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
