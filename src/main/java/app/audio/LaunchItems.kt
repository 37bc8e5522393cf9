package app.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.view.View

/** An item's owner: the app's package and the user profile it is installed for (null: the current user). */
data class PackageUserKey(@JvmField val packageName: String, @JvmField val user: UserHandle?)

/** An item's reference: its id in its table and its kind (1 app, 2 shortcut, 5 the launcher's own items). */
class ItemRef(itemId: Int, @JvmField val kind: Int) : ItemBase(itemId) {
    override fun toString(): String = "ItemRef($itemId, $kind)"

    companion object {
        /** No item: a list starts from its beginning. */
        @JvmField val NO_ID = ItemRef(-1, 0)
    }
}

/** The icon an item is drawn with when no icon pack gives one. */
interface ItemIcon

/** An icon drawn from an item's title (its first letter). */
class TitleIcon(@JvmField val title: String) : ItemIcon

/** The icons the launcher ships with. */
class DefaultAssets(@JvmField val shortcutIcon: ItemIcon)

/** What an item reaches of the device: the user profiles. */
class AppHost(@JvmField val userManager: UserManagerImpl)

/** The user profiles of the device, by the serial numbers the database stores. */
class UserManagerImpl(context: Context) {
    private val userManager = context.getSystemService(UserManager::class.java)

    /** The user this launcher runs as. */
    @JvmField val currentUser: UserHandle = Process.myUserHandle()

    /**
     * Null when no profile has this serial, for example after the profile was removed.
     */
    fun getUserForSerial(serial: Long): UserHandle? = userManager.getUserForSerialNumber(serial)

    companion object {
        /** The serial number that the database stores for [user]. */
        @JvmStatic
        fun serialOf(context: Context, user: UserHandle): Long =
            context.getSystemService(UserManager::class.java).getSerialNumberForUser(user)
    }
}

/** An installed app's launch activity in a user profile. */
class AppInfo(@JvmField val component: ComponentName, @JvmField val userHandle: UserHandle)

/**
 * A launcher item that is an app, the App row [itemId] (item kind 0, as the launch and custom-icon tables have apps).
 * [launchFlags] tells that it is started through its stored intent (held lazily in [shortcutId]) rather than as the
 * main activity of [info].
 */
class AppResult(
    @JvmField val info: AppInfo,
    @JvmField val noHistory: Boolean,
    @JvmField val launchFlags: Boolean,
    @JvmField val shortcutId: LazyValue?,
    label: String,
    host: AppHost,
    itemId: Int,
) : ResultHolder(PackageUserKey(info.component.packageName, info.userHandle), ItemRef(itemId, 0), label, null, null,
    null, host) {
    /** Whether the app's launches are kept out of the history. */
    fun isNoHistory(): Boolean = noHistory

    override fun execute(handler: LaunchHandler, view: View?, source: LaunchOrigin, bundle: Bundle?) {
        (handler as AppLaunchHandler).launchItem(this, view, source, bundle, 0)
    }

    /**
     * With launchFlags set, the stored intent is started, and otherwise LauncherApps starts the
     * main activity in the item's profile.
     */
    override fun launch(context: Context, newTask: Boolean, continuation: ContinuationBase?): Any {
        if (launchFlags) {
            // When launchFlags is set, shortcutId must be present and its value must be an Intent,
            // or this throws.
            val intent = shortcutId!!.value as Intent
            // The intent is copied before NEW_TASK is added, so the stored intent keeps its own
            // flags for later launches.
            context.startActivity(if (newTask) Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else intent)
        } else {
            // This starts the app in info's profile, so an app of a work profile opens there.
            context.getSystemService(android.content.pm.LauncherApps::class.java)
                .startMainActivity(info.component, info.userHandle, null, null)
        }
        return Unit
    }

    override fun toString(): String = "AppResult(${info.component.flattenToShortString()})"
}

/** A stored shortcut row of the Shortcut table; its data URI (a link's address, a platform shortcut's id) is its shortcut_id. */
class ShortcutEntity(
    val id: Int,
    val packageName: String,
    val userSerial: Long,
    val shortcutId: String,
    val intentsText: String,
    val label: String,
    val title: String,
    val category: String?,
    val flags: Int,
    val actionType: Int,
    val iconColor: Int?,
    val rank: Int,
) {
    /**
     * Widened from Int, so every row id fits.
     */
    val rowId: Long get() = id.toLong()
    /**
     * The same text as shortcutId, under the name the data URI is read by.
     */
    val dataUri: String get() = shortcutId
}
