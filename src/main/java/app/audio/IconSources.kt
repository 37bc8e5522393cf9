package app.audio

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** Finds the icon source of an icon-pack key. */
object IconSources {
    @JvmStatic
    fun forName(key: String): IconSource {
        if (!key.startsWith("~nld.")) return IconSource(key, null, emptyList())
        // For example "~nld.x.a.b": the style is whichever matches "x" (null if none), and the
        // options are [a, b].
        val parts = key.removePrefix("~nld.").split('.')
        val style = AnyconsStyle.values().firstOrNull { it.serialized == parts[0] }
        return IconSource(key, style, parts.drop(1))
    }
}
