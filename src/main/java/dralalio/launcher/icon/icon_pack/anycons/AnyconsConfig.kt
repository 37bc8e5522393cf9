package dralalio.launcher.icon.icon_pack.anycons

/** The options of each Anycons style; an option is written into the icon-pack key by its saved text. */
object AnyconsConfig {
    object Material {
        /**
         * The saved texts go into stored icon-pack keys. A key written before still holds the old
         * text, so the texts must not change. Renaming a constant is fine.
         */
        enum class Shade(private val serialized: String) {
            VIVID("vivid"), DARK("dark");

            override fun toString() = serialized
        }

        enum class Thickness(private val serialized: String) {
            BOLD("bold"), THIN("thin");

            override fun toString() = serialized
        }
    }

    object Outline {
        enum class FillType(private val serialized: String) {
            NO_FILL("no_fill"), FILL("fill");

            override fun toString() = serialized
        }

        /**
         * Same texts as Material.Thickness but a separate type, so one style's option cannot be
         * passed for another's.
         */
        enum class Thickness(private val serialized: String) {
            BOLD("bold"), THIN("thin");

            override fun toString() = serialized
        }
    }

    object OutlineChroma {
        enum class Thickness(private val serialized: String) {
            BOLD("bold"), THIN("thin");

            override fun toString() = serialized
        }

        enum class ColorPalette(private val serialized: String) {
            /**
             * This style has one palette only.
             */
            THEME_COLORS("theme_colors");

            override fun toString() = serialized
        }
    }

    object Sticker {
        enum class ColorPalette(private val serialized: String) {
            /**
             * Renaming a constant leaves keys alone. Changing its text does not.
             */
            THEME_COLORS("theme_colors"), APP_COLORS("app_colors"), CORAL("coral"), OPAL("opal");

            override fun toString() = serialized
        }
    }

    object Dots {
        enum class Shape(private val serialized: String) {
            DOT("dot"), DIAMOND("diamond");

            override fun toString() = serialized
        }

        enum class ColorPalette(private val serialized: String) {
            THEME_COLORS("theme_colors");

            override fun toString() = serialized
        }
    }

    object Watercolor {
        enum class ColorPalette(private val serialized: String) {
            THEME_COLORS("theme_colors");

            override fun toString() = serialized
        }
    }

    object Marble {
        enum class ColorPalette(private val serialized: String) {
            THEME_COLORS("theme_colors");

            override fun toString() = serialized
        }
    }

    object Bright {
        enum class ColorPalette(private val serialized: String) {
            THEME_COLORS("theme_colors");

            override fun toString() = serialized
        }
    }
}
