package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

/** The install's registration: a UUID made once and kept in the settings. */
class UUIDManager(private val prefs: SharedPreferences) {
    /** The install's registration. */
    class Registration(val uuid: UUID)

    /** The registration, or null before [register]. */
    fun currentRegistration(): Registration? =
        prefs.getString(KEY, null)?.let { Registration(UUID.fromString(it)) }

    /** Registers the install: a new UUID when there is none or when [renew]. */
    fun register(renew: Boolean) {
        // Without renew, an existing UUID is kept, so repeat calls change nothing.
        if (renew || currentRegistration() == null) {
            // Stored in UUID's standard text form so that UUID.fromString can read it back.
            prefs.edit { putString(KEY, UUID.randomUUID().toString()) }
        }
    }

    companion object {
        const val KEY = "dralalio.launcher.key.INSTALL_UUID"
    }
}
