package app.audio

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import dralalio.launcher.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

/** The launcher's settings. */
interface Settings

/** The launcher's settings, kept in the shared preferences. */
class SettingsImpl(private val preferences: SharedPreferences) : Settings {
    /** Writes the edit that [transform] makes. */
    suspend fun edit(transform: (SharedPreferences.Editor) -> Unit) {
        val editor = preferences.edit()
        transform(editor)
        // apply changes the in-memory values at once and writes to disk in the background, and a
        // failed write is not reported back.
        editor.apply()
    }
}

/** An edit of the settings by the launch handler: writes the home state's refresh mark [kind] (1 set, 0 cleared). */
class SettingsTransform(private val handler: AppLaunchHandler, private val kind: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The key is always the same, so a later edit replaces the earlier mark.
        editor.putInt(KEY, kind)
    }

    companion object {
        const val KEY = "dralalio.launcher.key.HOME_STATE_REFRESH"
    }
}

/** The actions the launcher offers on its items: the launch-failure notice. */
class ActionsController(@JvmField val context: Context, @JvmField val resolver: IntentResolver) {
    /** Tells that [item] could not be opened, as a dialog over the home screen or else as a toast. */
    fun showLaunchFailure(item: ResultHolder) {
        val text = context.getString(R.string.error_item_launch_failed, item.labelText)
        // This is null when no home activity has been shown yet or its holder has been collected,
        // and the toast needs only the plain context.
        val home = resolver.current()
        if (home == null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            return
        }
        DialogPresenter.show(home.context) { dialog ->
            dialog.title = home.context.getText(R.string.error_app_not_available)
            dialog.setMessage(text)
            dialog.addAction(home.context.getText(R.string.button_okay), true, null)
        }
    }
}

/** The home screen's activity, as the launch handler reaches it. */
class ActivityHolder(@JvmField val context: AppCompatActivity)

/**
 * Gives the home screen's activity once it is shown: [await] waits for it and returns the latest one, held until the
 * activity is destroyed.
 */
class IntentResolver {
    /**
     * Only the first attach completes this, since completing it again has no effect, and later
     * attaches update only latest.
     */
    private val first = CompletableDeferred<WeakReference<ActivityHolder>>()

    @Volatile
    private var latest: WeakReference<ActivityHolder>? = null

    /** Keeps the latest holder while its activity lives; the references handed out only follow it. */
    private var holder: ActivityHolder? = null

    /** The home screen's activity is shown. */
    fun attach(activity: AppCompatActivity) {
        val attached = ActivityHolder(activity)
        // This strong reference keeps the holder alive while its activity lives, since the weak
        // references alone would let it be collected.
        holder = attached
        val ref = WeakReference(attached)
        // latest is set before first completes, so a waiter that first wakes always finds it set.
        latest = ref
        first.complete(ref)
    }

    /** The home screen's activity is destroyed. */
    fun detach(activity: AppCompatActivity) {
        // The identity check keeps an older activity, destroyed after a newer one attached, from
        // clearing the newer one's holder.
        if (holder?.context === activity) {
            holder = null
        }
    }

    suspend fun await(): WeakReference<ActivityHolder> {
        first.await()
        // This cannot be null here, because attach sets latest before it completes first.
        return latest!!
    }

    /** The home screen's activity if one is shown, without waiting. */
    fun current(): ActivityHolder? = latest?.get()
}

/** The launch history (not read by the launch handler here). */
class LaunchHistory

/** The usage tracker (not read by the launch handler here). */
class Tracker

/** The notifier (not read by the launch handler here). */
class Notifier

/** The preference store (not read by the launch handler here). */
class PrefsStore

/** The sidebar (not read by the launch handler here). */
class Sidebar

/** The refresh timer (not read by the launch handler here). */
class RefreshTimer

/** The launcher component (not read by the launch handler here). */
class LauncherComponent

/** The shortcuts repository (not read by the launch handler here). */
class ShortcutsRepository
