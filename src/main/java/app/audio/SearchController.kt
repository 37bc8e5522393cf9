package app.audio

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import dralalio.launcher.ui.HomeActivity

/** The home screen's search bar: each change of its text updates the search panel. */
class SearchController(
    @JvmField val activity: HomeActivity,
    @JvmField val queryInput: EditText,
    @JvmField val searchPanel: SearchPanel,
) {
    init {
        queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchPanel.setVisibilityState(activity.searchTarget, 1)
            }
        })
    }
}
