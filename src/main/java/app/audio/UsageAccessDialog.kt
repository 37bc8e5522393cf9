package app.audio

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

/** Asks for usage access over the home screen, with a button to its settings; shown once made, unless already granted. */
class UsageAccessDialog(activity: HomeActivity, usageAccess: UsageAccess, errorReporter: ErrorReporter) {
    init {
        // Checked once, at construction.
        if (!usageAccess.isGranted()) {
            DialogPresenter.show(activity) { host ->
                host.setMessage(activity.getText(R.string.usage_access_explanation))
                host.addAction(activity.getText(R.string.open_settings), true, {
                    // Catches RuntimeException so that a failed settings request is reported
                    // rather than thrown from the click.
                    try {
                        AccessInteractor(activity).requestUsageAccess()
                    } catch (e: RuntimeException) {
                        errorReporter.report(null, e)
                    }
                })
            }
        }
    }
}
