package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The at-a-glance clock styles that the settings hold, each as its stored (serialized) form. */
class AtAGlanceStyle {
    /** A stored clock style. [encode] gives the text the settings keep, [Companion.decode] reads it back. */
    sealed interface Serialized {
        /** The fonts of the style, in order. */
        val fonts: List<RemoteFont?>

        /** The stored text: the style's kind, then each font as name:variant ("-" for none), then the extra values. */
        fun encode(): String

        /** Reads stored styles. */
        object Companion {
            /**
             * The style that [text] names, or null when it names none; for example
             * "overlap|cherry-bomb-one:4".
             */
            @JvmStatic
            fun decode(text: String): Serialized? {
                val parts = text.split('|')
                // The default style keeps its size factor after its one font.
                val fontParts = if (parts[0] == "default") parts.subList(1, minOf(2, parts.size)) else parts.drop(1)
                val fonts = fontParts.map { part ->
                    if (part == "-") null else RemoteFont(part.substringBefore(':'), part.substringAfter(':', "4").toIntOrNull() ?: return null)
                }
                return when (parts[0]) {
                    "default" -> if (parts.size == 3) {
                        DefaultStyle.Serialized(fonts[0], parts[2].toFloatOrNull() ?: return null)
                    } else null
                    "vertical" -> fonts.singleOrNull()?.let { VerticalClockStyle.Serialized(it) }
                    "day_of_week" -> if (fonts.size == 2 && fonts[0] != null && fonts[1] != null) {
                        DayOfWeekStyle.Serialized(fonts[0]!!, fonts[1]!!)
                    } else null
                    "minimalist" -> if (fonts.size == 2 && fonts[0] != null && fonts[1] != null) {
                        MinimalistTextStyle.Serialized(fonts[0]!!, fonts[1]!!)
                    } else null
                    "big_small" -> fonts.singleOrNull()?.let { BigSmallClockStyle.Serialized(it) }
                    "overlap" -> fonts.singleOrNull()?.let { OverlapClockStyle.Serialized(it) }
                    else -> null
                }
            }

            internal fun encode(kind: String, fonts: List<RemoteFont?>, extra: String? = null): String =
                (listOf(kind) + fonts.map { if (it == null) "-" else "${it.name}:${it.variant}" } + listOfNotNull(extra))
                    .joinToString("|")
        }
    }
}
