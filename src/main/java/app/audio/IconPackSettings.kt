package app.audio

/** The settings of the built-in icon pack: shaped icons, experimental system icons, and whether icons are cached. */
class IconPackSettings(
    @JvmField var enableShapes: Boolean = false,
    @JvmField var enableExperimentalSystemIcons: Boolean = false,
    @JvmField var useCacheSetting: Boolean = true,
)
