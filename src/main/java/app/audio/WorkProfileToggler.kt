package app.audio

/** Turns the work profile's apps on or off (quiet mode). */
object WorkProfileToggler {
    fun toggle(profiles: UserProfiles, apps: AppsCache, errorReporter: ErrorReporter, handle: android.os.UserHandle?, type: ProfileType) {
        // A given handle wins over [type]'s profile. With neither, nothing happens.
        val user = handle ?: profiles.profileOf(type) ?: return
        try {
            profiles.userManager.requestQuietModeEnabled(!profiles.userManager.isQuietModeEnabled(user), user)
            // Skipped when the quiet-mode request throws.
            apps.invalidate()
        } catch (e: SecurityException) {
            errorReporter.report(null, e)
        }
    }
}
