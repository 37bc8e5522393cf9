package app.audio

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shows a dialog model on screen as an AppCompat dialog. */
object DialogPresenter {
    /**
     * Builds a dialog: [fill] fills a new [DialogHost], which is then shown over [context].
     */
    @JvmStatic
    fun show(context: Context, fill: (DialogHost) -> Any?): AppCompatDialog {
        // The context is wrapped in the launcher theme unless it is already a ContextThemeWrapper.
        val host = DialogHost(themed(context))
        // What fill returns is ignored. The dialog is built from the host afterwards, so fill must
        // set everything first.
        fill(host)
        return present(host)
    }

    /**
     * Builds a sheet: [fill] fills a new [SheetBuilder], which is then shown over [context].
     */
    @JvmStatic
    fun showSheet(context: Context, fill: (SheetBuilder) -> Any?): AppCompatDialog {
        val sheet = SheetBuilder(themed(context))
        fill(sheet)
        return present(sheet)
    }

    /** Shows a dialog model that is already filled. */
    @JvmStatic
    fun showHost(host: DialogHost): AppCompatDialog = present(host)

    private fun themed(context: Context): ContextThemeWrapper =
            context as? ContextThemeWrapper ?: ContextThemeWrapper(context, R.style.Theme_Launcher)

    private fun present(host: DialogHost): AppCompatDialog {
        val context = host.context
        val inflater = LayoutInflater.from(context)
        val dialog = AppCompatDialog(context)
        // Window features must be requested before setContentView.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root's own layout attributes are not applied here.
        val root = inflater.inflate(R.layout.dialog_host, null)

        val header = root.requireViewById<ImageView>(R.id.dialog_header_image)
        // A visible header image comes first, then a sheet's icon. A result of 0 hides the image.
        val headerRes = when {
            host.headerImage != null && host.headerVisible -> host.headerImage!!.imageRes
            host is SheetBuilder -> host.iconRes
            else -> 0
        }
        if (headerRes != 0) {
            header.setImageResource(headerRes)
            if (host.headerFullWidth) {
                // Full width applies only when an image is shown.
                header.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            header.visibility = View.GONE
        }

        val title = root.requireViewById<TextView>(R.id.dialog_title)
        // When titleVisible is false, both the title and the subtitle are hidden.
        showText(title, if (host.titleVisible) host.title else null)
        val onTitleClick = host.onTitleClick
        if (onTitleClick != null) {
            // This runs in the host's scope, so it stops when the dialog is dismissed.
            title.setOnClickListener { host.scope.launch { onTitleClick(host) } }
        }
        showText(root.requireViewById(R.id.dialog_subtitle), if (host.titleVisible) host.subtitle else null)

        val message = root.requireViewById<TextView>(R.id.dialog_message)
        showText(message, host.message)
        val link = host.link
        if (link != null) {
            // A tap opens the link with ACTION_VIEW in whichever app handles it.
            message.setOnClickListener { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        }

        val content = root.requireViewById<ViewGroup>(R.id.dialog_content)
        if (host.contentLayout != 0) {
            // With attachToRoot false, the view takes the content's layout params but is added
            // just once, on the next line.
            val view = inflater.inflate(host.contentLayout, content, false)
            content.addView(view)
            // init runs after the view has been added to the content.
            host.contentInit?.invoke(view)
        }

        if (host is SheetBuilder) {
            showItems(host, inflater, root.requireViewById(R.id.dialog_items))
        }

        val buttons = root.requireViewById<LinearLayout>(R.id.dialog_buttons)
        if (host.hasButtons) {
            for (spec in host.buttons) {
                buttons.addView(button(host, spec))
            }
        }
        // The row is hidden whenever no button was added, whatever hasButtons is.
        if (buttons.childCount == 0) {
            buttons.visibility = View.GONE
        }

        dialog.setContentView(root)
        dialog.setCancelable(host.cancelable && host.config.cancelable)
        dialog.setOnDismissListener { shown ->
            host.dismissListener?.onDismiss(shown)
            val onClose = (host as? SheetBuilder)?.onClose
            // The close action runs only when hasOnClose is set and an onClose exists.
            if (host is SheetBuilder && host.hasOnClose && onClose != null) {
                // The dialog's own scope ends with it, so the close action runs on its own.
                CoroutineScope(Dispatchers.Main.immediate).launch { onClose(host) }
            }
            // detach comes last: the listener and the close action run first, then the scope and
            // its pending actions are cancelled.
            host.detach()
        }
        // The dialog is attached before show so that host.dismiss reaches it at once.
        host.attach(dialog)
        dialog.show()
        return dialog
    }

    private fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        // Null hides the view, while an empty text still shows it.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    private fun button(host: DialogHost, spec: DialogButton): Button {
        // buttonBarButtonStyle is the default style attribute, so the buttons look like a dialog's
        // button bar.
        val button = Button(host.context, null, android.R.attr.buttonBarButtonStyle)
        button.text = spec.text
        if (spec.destructive) {
            button.setTextColor(host.context.getColor(R.color.dialog_destructive))
        }
        button.setOnClickListener {
            // Dismissal waits for onClick, as both run in one coroutine. A null onClick just
            // dismisses.
            host.scope.launch {
                spec.onClick?.invoke(host)
                if (spec.dismissOnClick) {
                    host.dismiss()
                }
            }
        }
        return button
    }

    private fun showItems(sheet: SheetBuilder, inflater: LayoutInflater, list: ViewGroup) {
        // Holds each tile's indicator in insertion order, so a tap can uncheck the sheet's other
        // radio buttons.
        val indicators = LinkedHashMap<SheetTile, CompoundButton>()
        for (item in sheet.items) {
            // Items of any other type are skipped and add no view.
            val view: View = when (item) {
                is SheetMessage -> {
                    val view = inflater.inflate(item.layout, list, false)
                    val text = view.requireViewById<TextView>(R.id.sheet_message)
                    text.text = item.text
                    if (item.light) {
                        // Light text is drawn at 0.7 alpha, and larger text is 1.25 times the
                        // size, so 16px becomes 20px.
                        text.alpha = 0.7f
                    }
                    if (item.larger) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.textSize * 1.25f)
                    }
                    view
                }
                is TextItem -> {
                    val view = TextView(sheet.context)
                    view.text = item.text
                    val onClick = item.onClick
                    if (onClick != null) {
                        view.setOnClickListener { sheet.scope.launch { onClick(sheet) } }
                    }
                    view
                }
                is LayoutItem -> {
                    val view = inflater.inflate(item.layout, list, false)
                    item.init(view)
                    view
                }
                is SheetTile -> tile(sheet, item, inflater, list, indicators)
                else -> continue
            }
            list.addView(view)
        }
        // The list is hidden when no item produced a view.
        if (list.childCount == 0) {
            list.visibility = View.GONE
        }
    }

    private fun tile(sheet: SheetBuilder, tile: SheetTile, inflater: LayoutInflater, list: ViewGroup,
            indicators: MutableMap<SheetTile, CompoundButton>): View {
        val view = inflater.inflate(tile.layout, list, false)
        view.requireViewById<TextView>(R.id.tile_title).text = tile.text
        showText(view.requireViewById(R.id.tile_summary), tile.message)
        val icon = view.requireViewById<ImageView>(R.id.tile_icon)
        // The icon can be a SheetIcon, a drawable resource id or a Drawable. Anything else shows
        // no icon.
        val drawable: Drawable? = when (val source = tile.icon) {
            is SheetIcon -> sheet.context.getDrawable(source.drawableRes)
            is Int -> sheet.context.getDrawable(source)
            is Drawable -> source
            else -> null
        }
        icon.setImageDrawable(drawable)
        icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
        // findViewById gives null when a tile layout has no indicator; requireViewById would
        // throw.
        val indicator = view.findViewById<CompoundButton?>(R.id.tile_indicator)
        if (indicator != null) {
            indicator.isChecked = tile.checked
            indicators[tile] = indicator
        }
        view.isEnabled = tile.enabled
        view.setOnClickListener {
            if (indicator is RadioButton) {
                // Only one radio button of a sheet is checked: the one tapped last.
                for ((other, otherIndicator) in indicators) {
                    if (otherIndicator is RadioButton) {
                        // The tile's checked value follows its button, so the model matches what
                        // is shown.
                        other.checked = other === tile
                        otherIndicator.isChecked = other.checked
                    }
                }
            } else if (indicator != null) {
                // Any other compound button just toggles its own state.
                tile.checked = !tile.checked
                indicator.isChecked = tile.checked
            }
            // The listener sees the checked state as it is after the tap.
            tile.clickListener?.invoke(tile, view, tile.checked)
            val key = tile.key
            val onChoose = sheet.onChoose
            // With a key and an onChoose, the tap chooses and then closes the sheet once onChoose
            // has returned.
            if (key != null && onChoose != null) {
                sheet.scope.launch {
                    onChoose(key)
                    sheet.dismiss()
                }
            }
            val onClick = tile.onClick
            // closeOnClick alone closes the sheet without running an action.
            if (onClick != null || tile.closeOnClick) {
                sheet.scope.launch {
                    onClick?.invoke(sheet)
                    if (tile.closeOnClick) {
                        sheet.dismiss()
                    }
                }
            }
        }
        val longClick = tile.longClickListener
        if (longClick != null) {
            view.setOnLongClickListener {
                longClick(tile, view, tile.checked)
                // Returning true consumes the long click, so no click follows it.
                true
            }
        }
        return view
    }
}
