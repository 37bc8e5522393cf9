package dralalio.launcher.ui

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.audio.AppLaunchHandler
import app.audio.AppResult
import app.audio.ClickActionHandler
import app.audio.ContactSource
import app.audio.Deferred
import app.audio.DetailsDialog
import app.audio.DetailsDialogController
import app.audio.DialogData
import app.audio.DialogHost
import app.audio.DialogNavigation
import app.audio.DialogPresenter
import app.audio.HiddenAppsContent
import app.audio.HiddenAppsMenuController
import app.audio.HomePage
import app.audio.HostScreen
import app.audio.MenuAction
import app.audio.MenuEntry
import app.audio.ResultHolder
import app.audio.SectionOrigin
import app.audio.ServiceBinding
import app.audio.SettingsScreens
import app.audio.SheetController
import app.audio.ShortcutGroup
import app.audio.ShortcutLaunchAction
import app.audio.addPositiveButton
import common.Analytics
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent

/**
 * The long-press menu of a home item, opened as the home page's menu sheet: the app's shortcuts, then the MenuAction
 * entries (uninstall an app or remove a shortcut, details, hidden apps, the launcher's settings and Pro screen).
 */
class ItemMenu(private val activity: HomeActivity, private val list: HomeItemList) {
    /** The entries for [item], in the order shown. */
    fun actionsFor(item: ResultHolder): List<MenuAction> = listOf(
        if (item is AppResult) MenuAction.UNINSTALL else MenuAction.SHORTCUT_REMOVE_FROM_APP_LIST,
        MenuAction.APP_INFO,
        MenuAction.BLACKLIST_REMOVE,
        MenuAction.LAUNCHER_SETTINGS,
        MenuAction.LAUNCHER_PRO_SCREEN,
    )

    /**
     * Builds the sheet for one entry and stores it as the page's open dialog.
     */
    fun show(entry: HomeEntry, view: View): AppCompatDialog {
        val item = entry.item
        val page = HomePage(activity)
        val handler = KoinJavaComponent.get<AppLaunchHandler>(AppLaunchHandler::class.java)
        // An app's menu starts with the shortcuts of its package.
        val shortcuts = if (item is AppResult) {
            // Only shortcuts already in the list are offered, so the menu reflects the last
            // refresh.
            list.entries.map { it.item }.filter { it is ShortcutLaunchAction && it.key.packageName == item.key.packageName }
        } else {
            emptyList()
        }
        val group = ShortcutGroup(item.key, item, shortcuts)
        val dialog = DialogPresenter.showSheet(activity) { sheet ->
            sheet.setTitle(entry.label, null)
            // Shortcut buttons come before the action buttons, in the group's order.
            for (shortcut in group.shortcutList) {
                shortcut as ResultHolder
                sheet.addPositiveButton(null, shortcut.labelText, onClick = {
                    shortcut.execute(handler, view, SectionOrigin(SectionOrigin.FAVORITES), null)
                }, closeOnClick = true)
            }
            // Every action actionsFor returns needs a case in textOf; a missing one throws while
            // the sheet is built.
            for (action in actionsFor(item)) {
                sheet.addPositiveButton(null, activity.getText(textOf(action)), onClick = {
                    perform(action, page, item, view)
                }, closeOnClick = true)
            }
        }
        page.openDialog = dialog
        return dialog
    }

    /**
     * The else branch is reached only by actions actionsFor never returns.
     */
    private fun textOf(action: MenuAction): Int = when (action) {
        MenuAction.UNINSTALL -> R.string.menu_uninstall
        MenuAction.SHORTCUT_REMOVE_FROM_APP_LIST -> R.string.menu_remove
        MenuAction.APP_INFO -> R.string.menu_details
        MenuAction.BLACKLIST_REMOVE -> R.string.hidden_apps
        MenuAction.LAUNCHER_SETTINGS -> R.string.settings
        MenuAction.LAUNCHER_PRO_SCREEN -> R.string.pro_promotion
        else -> throw dralalio.launcher.util.SwitchCaseException(action)
    }

    private suspend fun perform(action: MenuAction, page: HomePage, item: ResultHolder, view: View) {
        when (action) {
            MenuAction.UNINSTALL, MenuAction.SHORTCUT_REMOVE_FROM_APP_LIST -> {
                // The list reads everything again after the item is handled, so it shows the saved
                // state.
                KoinJavaComponent.get<AppLaunchHandler>(AppLaunchHandler::class.java).handleItem(item)
                list.refresh()
            }
            MenuAction.APP_INFO -> {
                val controller = DetailsDialogController(HostScreen(activity,
                    KoinJavaComponent.getOrNull<Analytics>(Analytics::class.java)))
                controller.dialog = DetailsDialog(DialogData(item.labelText, item.key.packageName, item.icon,
                    DialogNavigation.systemInfo(item)), DialogHost(activity))
                controller.showDetails(item)
            }
            // The nulls and services are passed exactly as shown. Only openHiddenApps is called on
            // the controller.
            MenuAction.BLACKLIST_REMOVE -> HiddenAppsMenuController(null, null, null, null,
                KoinJavaComponent.get<Deferred<*>>(Deferred::class.java),
                ServiceBinding { KoinJavaComponent.get<SheetController>(SheetController::class.java) },
                KoinJavaComponent.getOrNull<ContactSource>(ContactSource::class.java), null)
                .openHiddenApps(KoinJavaComponent.get(HiddenAppsContent::class.java))
            MenuAction.LAUNCHER_SETTINGS -> SettingsScreens.open(activity)
            MenuAction.LAUNCHER_PRO_SCREEN ->
                ClickActionHandler(page, 3).invoke(MenuEntry(R.string.pro_promotion), view)
            else -> throw dralalio.launcher.util.SwitchCaseException(action)
        }
    }
}
