package app.audio

import android.app.Activity
import android.content.ComponentName
import android.content.pm.LauncherApps
import common.Analytics
import common.AnalyticsEvents
import dralalio.launcher.R

/** Told of the actions on a launcher item. */
interface ItemActionListener

/** The screen a dialog opens over, with the tracker that its dialogs are counted in. */
class HostScreen(@JvmField val activity: Activity, @JvmField val analytics: Analytics?)

/** What a details dialog shows at its top: title, subtitle, icon, and the action it offers. */
class DialogData(
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence?,
    @JvmField val icon: Any?,
    @JvmField val action: DialogAction?,
)

/** An open details dialog: what it shows and the dialog it is shown in. */
class DetailsDialog(@JvmField val details: DialogData, @JvmField val host: DialogHost)

/** What an item's details are about: an app's activity or a shortcut. */
sealed class DetailsTarget

/** The details of an app's launch activity. */
class AppTarget(@JvmField val component: ComponentName) : DetailsTarget()

/** The details of a shortcut; [shortcutId] is its platform shortcut's id, null for the launcher's stored ones. */
class ShortcutTarget(@JvmField val shortcutId: String?) : DetailsTarget()

/** The details page of [item]: its header and what it is about. */
class DetailsModel(
    @JvmField val item: Item,
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence?,
    @JvmField val icon: Any?,
    @JvmField val action: DialogAction?,
) {
    /**
     * Set once from the item's type. A shortcut keeps its shortcutId only when actionType is 0;
     * any other item counts as a stored shortcut.
     */
    @JvmField val target: DetailsTarget = when (item) {
        is AppResult -> AppTarget(item.info.component)
        is ShortcutLaunchAction -> ShortcutTarget(if (item.actionType == 0) item.shortcutId else null)
        else -> ShortcutTarget(null)
    }
}

/** Counts the dialogs opened and fills a dialog with a details page. */
object DialogNavigation {
    @JvmStatic
    fun track(host: HostScreen, name: String) {
        // For example, the name "details" logs "open_details". The tracker is passed on as it is,
        // even when null.
        AnalyticsEvents.log(host.analytics, "open_$name")
    }

    /** Shows [page] in [dialog]: the header, the item's package and kind, and the page's action. */
    @JvmStatic
    fun present(dialog: DialogHost, page: DetailsModel) {
        val context = dialog.context
        dialog.title = page.title
        dialog.subtitle = page.subtitle
        // Items that are not ResultHolder get no message; the header and buttons are still set.
        val item = page.item as? ResultHolder
        if (item != null) {
            // The when covers every subclass of the sealed DetailsTarget, so a new subclass has to
            // be handled here.
            val kind = when (val target = page.target) {
                is AppTarget -> context.getString(R.string.details_app, target.component.className)
                is ShortcutTarget -> context.getString(R.string.details_shortcut)
            }
            dialog.setMessage(context.getString(R.string.details_message, item.key.packageName, kind))
        }
        val action = page.action
        if (action != null) {
            // Added only when the page has an action. The Okay button, with no action, is always
            // added after it.
            dialog.addAction(context.getText(R.string.details_system_info), true, action)
        }
        dialog.addAction(context.getText(R.string.button_okay), true, null)
        // Called last, after every text and button is set.
        DialogPresenter.showHost(dialog)
    }

    /** The action of an app's details: the system's page of the app. */
    @JvmStatic
    fun systemInfo(item: ResultHolder): DialogAction? {
        // Only app results have a system page. Other items get no action, so present adds no
        // system-info button.
        if (item !is AppResult) return null
        return { host ->
            host.context.getSystemService(LauncherApps::class.java)
                .startAppDetailsActivity(item.info.component, item.info.userHandle, null, null)
        }
    }
}
