package app.audio

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import dralalio.launcher.savesystem.Database
import java.util.Locale

/** What the app loader works with: the installed activities of every profile and the app rows saved in the database. */
class LoaderModel(
    @JvmField val context: Context,
    @JvmField val database: Database,
    @JvmField val prefs: SharedPreferences,
) {
    @JvmField val appsRepository = AppsRepository(context, prefs)
    @JvmField val dbLoader = SavedApps(database)
    @JvmField val profiles = ProfileApps(context)

    /** Whether every profile's apps can be listed now: a locked or paused profile lists none. */
    suspend fun isAppListComplete(): Boolean {
        // UserManager is a system service present on every device; the !! fails fast otherwise.
        val userManager = context.getSystemService(UserManager::class.java)!!
        // One locked or quiet profile makes the whole list incomplete. A profile is locked until
        // its credentials were entered after boot. An empty profile list gives true.
        return userManager.userProfiles.all { userManager.isUserUnlocked(it) && !userManager.isQuietModeEnabled(it) }
    }

    /**
     * Any one check is enough; || stops at the first true, so force skips the rest. The flags are
     * masked before they are compared, so a row with DISABLED or HIDDEN set is always rewritten.
     */
    companion object {
        /**
         * Whether the saved row of a live activity must be written again: it was disabled or hidden, the app was
         * updated or relabelled since, or the labels are of another language than the device's.
         */
        @JvmStatic
        fun checkAppEntryFields(
            info: LauncherActivityInfo, entry: AppEntry, packageInfo: PackageInfo, user: UserHandle,
            state: LoaderState, lastUpdated: Long, force: Boolean,
        ): Boolean = force || entry.flags and (CheckAppsChangedTask.DISABLED or CheckAppsChangedTask.HIDDEN) != 0 || entry.versionCode != packageInfo.longVersionCode ||
            entry.label != info.label.toString() || packageInfo.lastUpdateTime > lastUpdated || state.labelsStale
    }
}

/** The profiles' user ids as the database stores them, and the state the loader compares saved rows with. */
class AppsRepository(private val context: Context, private val prefs: SharedPreferences) {
    /** The profile's serial number, which stays the same across restarts. */
    fun getUserId(user: UserHandle): Int = UserManagerImpl.serialOf(context, user).toInt()

    fun snapshot(): LoaderState {
        // A language tag, for example "en-US".
        val locale = Locale.getDefault().toLanguageTag()
        // With no saved language, the current one is the default, so the labels count as fresh.
        // Saved "en-US" on a "de-DE" device makes them stale.
        return LoaderState(locale, locale != prefs.getString(LABEL_LOCALE, locale))
    }

    companion object {
        /** The language the saved labels are in. */
        const val LABEL_LOCALE = "dralalio.launcher.key.LABEL_LOCALE"
    }
}

/** The loader's state: the device's language, and whether the saved labels are of another one. */
class LoaderState(@JvmField val locale: String, @JvmField val labelsStale: Boolean)

/** An app row saved in the database. */
class AppEntry(
    @JvmField val packageName: String,
    @JvmField val className: String,
    @JvmField val userId: Int,
    @JvmField val flags: Int,
    @JvmField val updatedAt: Long,
    @JvmField val versionCode: Long,
    @JvmField val label: String,
    /** The row's id. */
    @JvmField val id: Int,
    /** The label as search compares it. */
    @JvmField val normalizedLabel: String,
) {
    /** The app's launch activity. */
    val componentName: ComponentName get() = ComponentName(packageName, className)

    /** The launcher item of the app, as the home list and the search show it; none while its profile is gone. */
    fun result(host: AppHost): AppResult? {
        // A serial can outlive its profile; once the profile is removed this is null, and the row
        // yields no item.
        val user = host.userManager.getUserForSerial(userId.toLong()) ?: return null
        return AppResult(AppInfo(componentName, user), false, false, null, label, host, id)
    }

    /** An app row's identity: the activity and the profile's user id. */
    data class Key(val component: ComponentName, val userId: Int)
}

/** Reads the saved app rows, and the saved shortcuts. */
class SavedApps(private val database: Database) {
    /** The saved app rows, but those with any of [excludedFlags] (the shown lists leave out DISABLED and HIDDEN). */
    fun loadAll(excludedFlags: Int = 0): List<AppEntry> {
        val rows = ArrayList<AppEntry>()
        // With the default 0, flags & 0 is always 0 and every row comes back. With DISABLED or
        // HIDDEN as the mask, a row with either bit is left out.
        database.openHelper.writableDatabase.query(
            "SELECT package_name, class_name, user, flags, last_updated_date, version_code, label, id, normalized_label" +
                " FROM App" +
                " WHERE flags & ? = 0", arrayOf<Any>(excludedFlags)
        ).use {
            while (it.moveToNext()) {
                // The column indexes follow the SELECT order; change both together.
                rows.add(AppEntry(it.getString(0), it.getString(1), it.getInt(2), it.getInt(3), it.getLong(4),
                    it.getLong(5), it.getString(6), it.getInt(7), it.getString(8)))
            }
        }
        return rows
    }

    /** The saved shortcuts that show (flags 8 and 32 mark hidden shortcuts), each with its normalized label. */
    fun loadShortcuts(): List<Pair<ShortcutEntity, String>> {
        val rows = ArrayList<Pair<ShortcutEntity, String>>()
        // 40 is 8 or 32, so a shortcut with either hidden bit is left out.
        database.openHelper.writableDatabase.query(
            "SELECT id, package_name, user, shortcut_id, launch_intents, label, long_label, categories, flags, type," +
                " icon_color, rank, normalized_label FROM Shortcut WHERE flags & ? = 0", arrayOf<Any>(40)
        ).use {
            while (it.moveToNext()) {
                // A null long label falls back to the label.
                rows.add(ShortcutEntity(it.getInt(0), it.getString(1), it.getLong(2), it.getString(3), it.getString(4),
                    it.getString(5), it.getString(6) ?: it.getString(5), it.getString(7), it.getInt(8), it.getInt(9),
                    it.getInt(10), it.getInt(11)) to it.getString(12))
            }
        }
        return rows
    }
}

/** The launcher activities of every profile of the user. */
class ProfileApps(private val context: Context) {
    fun collectAll(): List<LauncherActivityInfo> {
        val launcherApps = context.getSystemService(android.content.pm.LauncherApps::class.java)!!
        // If no profiles are listed, the own user is used, so the list of users is never empty.
        val users = context.getSystemService(UserManager::class.java)!!.userProfiles.ifEmpty { listOf(Process.myUserHandle()) }
        // A null package lists every launchable activity of the profile.
        return users.flatMap { launcherApps.getActivityList(null, it) }
    }
}

/** What the installed-apps check found: rows to write, remove, disable and hide, and whether the list was complete. */
class AppsChangeResult(
    @JvmField val upsert: Set<AppEntry.Key>,
    @JvmField val remove: Set<AppEntry.Key>,
    @JvmField val disable: Set<AppEntry.Key>,
    @JvmField val hide: Set<AppEntry.Key>,
    @JvmField val hasChanges: Boolean,
    /** The installed activities the check saw, by key. */
    @JvmField val infos: Map<AppEntry.Key, LauncherActivityInfo>,
    /** The repository's state when the check began. */
    @JvmField val state: LoaderState,
)

object PackageInfoUtil {
    /** The installed package's info, or null when it is not installed. */
    @JvmStatic
    fun get(pm: PackageManager, packageName: String): PackageInfo? = try {
        // Flags 0 ask for the basic info only, which carries the version code and the update time.
        pm.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a missing package gives null; any other exception goes to the caller.
        null
    }
}

object AppLog {
    @JvmStatic
    fun d(message: String) {
        AppLogger.log(message)
    }
}
