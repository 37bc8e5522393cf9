package app.audio

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import dralalio.launcher.ui.HomeActivity

/**
 * The home screen's search bar: each change of its text updates the search panel, or runs the secret command
 * that a text starting with "/" names.
 */
class SearchController(
    @JvmField val activity: HomeActivity,
    @JvmField val queryInput: EditText,
    @JvmField val searchPanel: SearchPanel,
    @JvmField val commandContext: UUIDManager,
) {
    /**
     * Registered once, when the controller is built, and kept for the input's lifetime.
     */
    init {
        queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires after every edit, including text set from code, so each change reruns the
            // query.
            override fun afterTextChanged(s: Editable?) = onQueryChanged()
        })
    }

    /**
     * In search mode, a text "/name" that names a secret command runs it, after the confirmation; any other text
     * refreshes the results (TaskRunner 18).
     */
    fun onQueryChanged() {
        // A new task for every change; nothing is debounced or reused.
        TaskRunner(18, this).invoke()
    }
}
