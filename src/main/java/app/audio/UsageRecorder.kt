package app.audio

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import common.Analytics
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Carries the launcher's item events and runs work on the main thread. */
interface ItemEventChannel {
    /** Runs [task] on the main thread. */
    fun dispatch(task: Runnable)

    fun post(event: ItemEvent)
}

/** Records the launches of items. */
interface UsageRecorder : ItemEventChannel

/** An event about an item: kind 2 is a failed launch, [security] when the system refused it. */
class ItemEvent(@JvmField val kind: Int, @JvmField val item: ResultHolder, @JvmField val security: Boolean)

/** Posts an event to a channel. */
object EventPoster {
    @JvmStatic
    fun post(channel: ItemEventChannel, event: ItemEvent) {
        channel.post(event)
    }
}

/**
 * Records item launches in the usage counts of the database, logs the open events to [analytics], and shows the
 * failed launches that are posted to it.
 */
class UsageRecorderImpl(
    @JvmField val context: Context,
    @JvmField val database: Database,
    @JvmField val analytics: Analytics?,
    @JvmField val scope: LauncherScope,
) : UsageRecorder {
    /**
     * Bound to the main looper, so dispatched tasks run on the UI thread whatever thread calls
     * dispatch.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun dispatch(task: Runnable) {
        main.post(task)
    }

    override fun post(event: ItemEvent) {
        // Only failed launches (kind 2) show anything; other kinds are dropped here.
        if (event.kind == 2) {
            val text = if (event.security) R.string.error_item_launch_refused else R.string.error_item_launch_failed
            // Runs on the caller's thread, unlike dispatch, and Toast needs a looper thread.
            Toast.makeText(context, context.getString(text, event.item.labelText), Toast.LENGTH_SHORT).show()
        }
    }

    /** Counts one more launch of [item]. */
    fun recordUsage(item: ResultHolder) {
        // Opening may create or upgrade the database; keep this off the main thread.
        val db = database.openHelper.writableDatabase
        if (item is AppResult) {
            // Apps are matched by package, class and user serial, so the same app in a work
            // profile is counted separately.
            db.execSQL(
                "UPDATE App SET usage = usage + 1 WHERE package_name = ? AND class_name = ? AND user = ?",
                arrayOf<Any>(item.info.component.packageName, item.info.component.className,
                    UserManagerImpl.serialOf(context, item.info.userHandle))
            )
        } else if (item is ShortcutLaunchAction) {
            // Shortcuts are matched by id; any other ResultHolder type leaves the counts
            // unchanged.
            db.execSQL("UPDATE Shortcut SET usage = usage + 1 WHERE id = ?", arrayOf<Any>(item.item.itemId))
        }
    }
}

/** A usage question: how long the source's package was used since [since] (ms). */
class UsageQuery(@JvmField val usageSource: UsageSource, @JvmField val since: Long)

/** A span of time in ms. */
class UsageInterval(@JvmField val start: Long, @JvmField val end: Long)

/** Tells how long an app was used. */
interface UsageSource

/** Tells how long [packageName] was in the foreground, from the system's usage stats. */
class UsageSourceImpl(private val context: Context, private val packageName: String) : UsageSource {
    fun usageTime(interval: UsageInterval): Duration {
        val stats = context.getSystemService(UsageStatsManager::class.java)
            .queryAndAggregateUsageStats(interval.start, interval.end)[packageName]
        // A package with no stats in the interval reads as zero, not null.
        return (stats?.totalTimeInForeground ?: 0L).milliseconds
    }
}
