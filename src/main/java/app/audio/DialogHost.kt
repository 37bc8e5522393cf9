package app.audio

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The model of a dialog: header, message, content, buttons and how it may be closed. */
open class DialogHost(@JvmField val context: ContextThemeWrapper) {
    var title: CharSequence? = null
    @JvmField var subtitle: CharSequence? = null
    @JvmField var largeTitle = false
    @JvmField var showDivider = false
    @JvmField var onTitleClick: DialogAction? = null
    @JvmField var titleVisible = true

    @JvmField var message: CharSequence? = null
    @JvmField var messageFlag = false
    @JvmField var messageVisible = false
    /** The address that the message links to, if any. */
    @JvmField var link: String? = null

    /** Whether back and a tap outside close the dialog; [config] can forbid it as well. */
    @JvmField var cancelable = true
    /**
     * If either this config or cancelable is false, back and outside taps do not close the dialog.
     */
    @JvmField val config = DialogConfig()
    /**
     * When this is false, no button is shown, even if some have been added.
     */
    @JvmField var hasButtons = true
    @JvmField var dirty = false
    @JvmField var mode: String? = null
    @JvmField var pendingAction: String? = null
    @JvmField var disableConfirmation = false
    @JvmField var inputEnabled = false

    /**
     * The buttons are shown in the order they were added.
     */
    @JvmField val buttons: MutableList<DialogButton> = ArrayList()
    @JvmField var headerImage: ImageHeader? = null
    @JvmField var headerVisible = false
    @JvmField var headerFullWidth = false
    @JvmField var contentLayout = 0
    @JvmField var contentInit: ((View) -> Unit)? = null
    @JvmField var footer: ActionSpec? = null
    @JvmField var toggle: SettingToggle? = null
    @JvmField var secureToggle = false
    @JvmField var dismissListener: DialogInterface.OnDismissListener? = null

    /** Runs the dialog's actions; it is cancelled when the dialog is dismissed. */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * This is set while the dialog is shown, and null before attach and after dismissal.
     */
    private var shown: DialogInterface? = null

    /**
     * Adds a button: it runs [onClick] and then closes the dialog if [dismissOnClick] is set.
     */
    fun addAction(text: CharSequence, dismissOnClick: Boolean, onClick: DialogAction?,
            destructive: Boolean = false) {
        // When dismissOnClick is set, the dialog closes only after onClick has returned.
        buttons.add(DialogButton(text, dismissOnClick, onClick, destructive))
    }

    /**
     * Adds the button that confirms a disable: "disable" when [enable] is set, otherwise "keep
     * disabled".
     */
    fun addSheetConfirm(enable: Boolean, onCancel: PlainAction?, onClick: DialogAction?) {
        val textRes = if (enable) dralalio.launcher.R.string.button_disable
                else dralalio.launcher.R.string.button_keep_disabled
        // This button always closes the dialog on tap. Both onClick and onCancel go to the
        // ToggleConfirmAction.
        addAction(context.getText(textRes), true, ToggleConfirmAction(enable, onClick, onCancel, null, 2))
    }

    /** The options a dialog offers, as its filler sets them. */
    @JvmField var optionsEnabled = false
    @JvmField var optionsFlag = false

    fun setOptions(enabled: Boolean, flag: Boolean) {
        optionsEnabled = enabled
        optionsFlag = flag
    }

    fun addToggleAction(toggle: SettingToggle, secureDialog: Boolean) {
        this.toggle = toggle
        this.secureToggle = secureDialog
    }

    /**
     * Shows [layout] as the content of this dialog; [init] binds its views once inflated.
     */
    fun setContentLayout(layout: Int, init: ((View) -> Unit)?) {
        contentLayout = layout
        contentInit = init
    }

    fun setHeaderView(visible: Boolean, fullWidth: Boolean, header: ImageHeader) {
        headerVisible = visible
        headerFullWidth = fullWidth
        headerImage = header
    }

    fun setFooter(footer: ActionSpec) {
        this.footer = footer
    }

    /**
     * Sets the listener told when the dialog is dismissed; null leaves the dialog without one.
     */
    fun setListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    /**
     * Sets [body] as the message, and [url] as the address a tap on it opens.
     */
    fun setBodyAndLink(body: CharSequence, url: String) {
        message = body
        link = url
    }

    /**
     * Runs [block] for this dialog in its scope, so it stops when the dialog is dismissed.
     */
    fun dispatch(block: DialogAction) {
        // On Main.immediate the block starts at once when already on the main thread, and runs up
        // to its first suspension.
        scope.launch { block(this@DialogHost) }
    }

    /** Closes the dialog if it is shown. */
    fun dismiss() {
        // This does nothing before the dialog is shown or after it has been dismissed.
        shown?.dismiss()
    }

    internal fun attach(dialog: DialogInterface) {
        // The presenter calls this before show, so dismiss works from the first frame.
        shown = dialog
    }

    internal fun detach() {
        // This cancels every running action. A cancelled scope starts no new work, so this host
        // must not be shown again.
        shown = null
        scope.cancel()
    }
}
