package app.audio

import android.content.SharedPreferences

/** Flips a boolean setting ([default] when unset) and returns the new value; [commit]: written at once. */
fun SharedPreferences.toggle(key: String, default: Boolean, commit: Boolean = false): Boolean {
    val value = !getBoolean(key, default)
    val editor = edit().putBoolean(key, value)
    // commit() writes before returning; apply() writes later, though reads see the value at once.
    if (commit) editor.commit() else editor.apply()
    return value
}
