package app.audio

import android.content.Context
import android.graphics.Path

/** What a theme's preview icons are drawn from: the icon source, the theme's context and colour, and the icon outline. */
class IconPreview(
    @JvmField val source: IconSource,
    @JvmField val sourceName: String,
    @JvmField val context: Context,
    @JvmField val color: Int,
    @JvmField val shape: Path,
)
