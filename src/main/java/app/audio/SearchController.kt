package app.audio

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch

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
    init {
        queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onQueryChanged()
        })
    }

    /**
     * What TaskRunner's case 18 does (TaskRunner waits in pending/ for names of other areas): in search mode, a text
     * "/name" that names a secret command runs it, after the confirmation; any other text refreshes the results.
     */
    fun onQueryChanged() {
        val query = queryInput.text.toString()
        if (searchPanel.mode != LocationType.SEARCH) return
        val command = if (query.startsWith("/")) CommandRequest.find(query.substring(1), commandContext) else null
        if (command == null) {
            searchPanel.setVisibilityState(activity.searchTarget, 1)
            return
        }
        activity.scope.launch { activity.secretCommands.runCommand(command, true) }
    }
}
