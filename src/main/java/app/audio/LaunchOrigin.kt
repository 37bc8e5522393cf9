package app.audio

/** Where a launch came from: a widget, an action item, or a section of the launcher's lists. */
sealed class LaunchOrigin

/** A launch from a widget. */
class WidgetOrigin : LaunchOrigin()

/** A launch from an action item. */
class ActionOrigin : LaunchOrigin()

/** A launch from a section of the launcher's lists, of the given type (10 the media section, 13 the favorites). */
class SectionOrigin(@JvmField val type: Int) : LaunchOrigin() {
    /**
     * Keep FAVORITES equal to the 13 that the class comment gives for the favorites.
     */
    companion object {
        /** The home list, which holds the favorites. */
        const val FAVORITES = 13
    }
}

/** Launches items: what an item's execute is handed. */
interface LaunchHandler
