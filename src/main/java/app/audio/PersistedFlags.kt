package app.audio

import android.content.SharedPreferences

/** Capability flags kept in the settings, as one bit set under a key. */
class PersistedFlags(private val preferences: SharedPreferences) : ConnectionState, StateSaver {
    /**
     * True only when every bit of mask is set: flags 0b0110 with mask 0b0100 is true, 0b0101
     * false.
     */
    override fun hasCapability(mask: Long): Boolean = preferences.getLong(KEY, 0L) and mask == mask

    override fun setCapability(set: Boolean, mask: Long) {
        val flags = preferences.getLong(KEY, 0L)
        // Clearing ands with the inverted mask, so all other bits keep their values.
        preferences.edit().putLong(KEY, if (set) flags or mask else flags and mask.inv()).apply()
    }

    override fun saveState(set: Boolean, mask: Long) = setCapability(set, mask)

    private companion object {
        const val KEY = "dralalio.launcher.key.CAPABILITIES"
    }
}
