package app.audio

import dralalio.launcher.R
import dralalio.launcher.savesystem.Database

/** The home menu's host. */
interface MenuHost

/** The launcher's state. */
interface LauncherState

/** The home menu's callbacks. */
interface MenuCallbacks

/** A request to the screen on show to open a sheet: [kind] 1 is the sheet that the sheet controller holds. */
class SheetRequest(@JvmField val kind: Int)

/** What a sheet shows. */
fun interface SheetContent {
    fun fill(sheet: SheetBuilder)
}

/** Holds the content of the sheet that a [SheetRequest] of kind 1 opens. */
class SheetController {
    /**
     * Null until setContent is called.
     */
    @JvmField var content: SheetContent? = null

    fun setContent(content: SheetContent) {
        this.content = content
    }
}

/** The hidden apps sheet: the app rows that are hidden (their activity gone long enough), by label. */
class HiddenAppsContent(private val database: Database) : SheetContent {
    override fun fill(sheet: SheetBuilder) {
        sheet.setTitle(sheet.context.getText(R.string.hidden_apps), null)
        val labels = ArrayList<String>()
        // A bitwise test: any row whose flags include the HIDDEN bit matches, whatever its other
        // bits are. The rows come sorted by label.
        database.openHelper.writableDatabase.query(
            "SELECT label FROM App WHERE flags & ? != 0 ORDER BY label", arrayOf<Any>(CheckAppsChangedTask.HIDDEN)
        ).use { while (it.moveToNext()) labels.add(it.getString(0)) }
        // With no hidden apps, the sheet shows a single line saying so instead of an empty list.
        if (labels.isEmpty()) {
            sheet.addTextItem(sheet.context.getText(R.string.hidden_apps_none))
        }
        labels.forEach { sheet.addTextItem(it) }
        // The dismiss button is added last, after every label.
        sheet.addDismissButton()
    }
}
