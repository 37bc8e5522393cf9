package app.audio

import dralalio.launcher.ui.HomeActivity
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SesameFrontend

/**
 * The home screen's receiver of Sesame's shortcuts: while Sesame is connected they join the home list; a failed
 * search is logged and leaves the list as it was.
 */
class CallbackHandler(private val activity: HomeActivity) : ResultHandler {
    /** Asks Sesame for all its shortcuts when it is connected; otherwise its shortcuts leave the list. */
    fun requestShortcuts(integration: SesameIntegration) {
        if (integration.isSesameReady()) {
            // The empty query asks for every shortcut, and the callback hands the answer to
            // handle.
            SesameFrontend.getSuggestions(activity, "", LocationSearchCallback(this))
        } else if (activity.itemList?.sesameItems?.isNotEmpty() == true) {
            activity.itemList?.sesameItems = emptyList()
            activity.itemList?.refresh()
        }
    }

    override fun handle(result: Any?) {
        when (result) {
            is SearchResults -> {
                // Results that arrive after Sesame has gone away are dropped.
                val integration = activity.sesame ?: return
                // Shortcuts that wrapShortcut turns into null are left out.
                activity.itemList?.sesameItems = result.shortcuts.mapNotNull { integration.wrapShortcut(it) }
                activity.itemList?.refresh()
            }
            is LocationFailure -> ErrorLogger.log(result.exception)
        }
    }
}
