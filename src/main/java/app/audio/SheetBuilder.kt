package app.audio

import android.view.ContextThemeWrapper
import android.view.View

/** The model of a bottom-sheet dialog: a dialog whose body is a list of messages and tiles. */
class SheetBuilder(context: ContextThemeWrapper) : DialogHost(context) {
    @JvmField val items: MutableList<SheetItem> = ArrayList()
    @JvmField val tileStyles = TileStyles(TileStyle(true), TileStyle(false))
    /** The action run when the sheet closes, when [hasOnClose] is set. */
    @JvmField var onClose: DialogAction? = null
    @JvmField var hasOnClose = false
    /** The drawable shown above the header, or 0 for none. */
    @JvmField var iconRes = 0
    @JvmField var showSurveys = false
    /** The tip shown above the sheet's tiles, and what tapping it runs. */
    @JvmField var tip: CharSequence? = null
    @JvmField var tipAction: DialogAction? = null
    /** Where set, a tap on a tile with a key (such as a survey answer) runs this with the key and closes the sheet. */
    @JvmField var onChoose: (suspend (Any) -> Unit)? = null

    /**
     * Sets the title and subtitle of this sheet; they can only be set once.
     */
    fun setTitle(title: CharSequence, subtitle: CharSequence?) {
        setHeader(title, subtitle)
    }

    fun setTip(text: CharSequence, action: DialogAction?) {
        tip = text
        tipAction = action
    }

    fun iconFor(drawableRes: Int): SheetIcon = SheetIcon(drawableRes)

    /** Whether the sheet shows the rows that need a connected notification listener. */
    @JvmField var extraRows = false

    /**
     * Runs [onShow] as the sheet is built and [onClose] when it closes; [extraRows] tells whether
     * the rows that need a connected listener were added.
     */
    fun setCallbacks(extraRows: Boolean, onShow: DialogAction, onClose: DialogAction) {
        this.extraRows = extraRows
        // onShow is dispatched now, before onClose is stored.
        dispatch(onShow)
        this.onClose = onClose
        // The sheet runs onClose only when this flag is set, so the two must be set together.
        hasOnClose = true
    }

    /**
     * Adds the sheet's main button [text]; it runs [onClick] and closes the sheet.
     */
    fun addMessage(text: CharSequence, icon: SheetIcon?, onClick: DialogAction?) {
        addAction(text, true, onClick)
    }

    fun addButton(text: CharSequence, action: DialogAction?) {
        addAction(text, true, action)
    }

    /**
     * Adds the button that declines, such as "No thanks"; it runs [action] and closes the sheet.
     */
    fun addSecondaryAction(text: CharSequence, action: DialogAction?) {
        // Added the same way as the main button, as an action that closes the sheet.
        addAction(text, true, action)
    }

    /**
     * Adds [layout] as an item of this sheet; [init] binds its views once inflated.
     */
    fun addLayout(layout: Int, init: (View) -> Unit) {
        // items.size is read before the add, giving the new item's position in the list: 0 for the
        // first.
        items.add(LayoutItem(layout, init, items.size))
    }
}
