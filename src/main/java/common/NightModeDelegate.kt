package common

import androidx.appcompat.app.AppCompatDelegate

/**
 * The app-wide night mode, kept by AppCompat: setting [defaultNightMode] applies it to every live activity, so
 * [delegates] holds none to apply again.
 */
interface NightModeDelegate {
    companion object {
        @JvmStatic
        var defaultNightMode: Int
            get() = AppCompatDelegate.getDefaultNightMode()
            set(value) = AppCompatDelegate.setDefaultNightMode(value)

        val delegatesLock = Any()

        /**
         * Always empty, so walking it under delegatesLock reaches no delegate.
         */
        val delegates: Set<Any> = emptySet()
    }
}
