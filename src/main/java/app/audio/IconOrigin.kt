package app.audio

/** Where the built-in icon pack takes a package's icon from: its own icon, a category icon, or the fallback. */
enum class IconOrigin { INDIVIDUAL, CATEGORY, FALLBACK }
