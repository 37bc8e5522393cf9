package app.audio

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dralalio.launcher.R

/** Binds a dialog's text input: input type, hint, prefilled text, length limit and helper text. */
class TextInputInitializer(
        @JvmField val inputType: Int,
        @JvmField val onTextChanged: DialogAction?,
        @JvmField val maxLength: Int,
        @JvmField val validator: InputValidator?,
        @JvmField val onConfirm: DialogAction,
        @JvmField val hint: CharSequence?,
        @JvmField val prefill: String?,
        @JvmField val helperText: CharSequence?,
        @JvmField val extra: Any?,
        @JvmField val selectAll: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        val input = view.requireViewById<EditText>(R.id.text_input)
        input.inputType = inputType
        input.hint = hint
        // Zero or below means no limit, and the field's filters are left as they are.
        if (maxLength > 0) {
            input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        if (prefill != null) {
            input.setText(prefill)
        }
        // Runs after the prefill, so the selection covers the prefilled text.
        if (selectAll) {
            input.selectAll()
        }
        val helper = view.requireViewById<TextView>(R.id.text_input_helper)
        helper.text = helperText
        // GONE rather than INVISIBLE, so a missing helper text leaves no gap.
        helper.visibility = if (helperText == null) View.GONE else View.VISIBLE
    }
}
