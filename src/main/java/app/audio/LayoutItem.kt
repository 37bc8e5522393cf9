package app.audio

import android.view.View

/** A sheet entry shown with its own layout, whose views [init] binds. */
class LayoutItem(
        @JvmField val layout: Int,
        @JvmField val init: (View) -> Unit,
        position: Int) : SheetItem(position)
