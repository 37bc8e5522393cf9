package app.audio

import android.graphics.Typeface

/** How a tile draws a text: its typeface (null: the system font), its colour and its size in pixels (0: the layout's size). */
data class TileTextStyle(
    @JvmField val typeface: Typeface?,
    @JvmField val color: Int,
    @JvmField val textSize: Float,
)
