package common

/** A night-mode delegate that day/night can be applied to again. */
interface NightModeDelegateImpl : NightModeDelegate {
    fun applyDayNight(allowRecreation: Boolean, isLocalNightMode: Boolean): Boolean
}
