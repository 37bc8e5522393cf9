package app.audio

import android.content.Context

/** A theme's title: the string resource "theme_<name>", or the name itself where there is none. */
class TitleText(@JvmField val name: String) {
    fun get(context: Context): CharSequence {
        val id = context.resources.getIdentifier("theme_$name", "string", context.packageName)
        // getIdentifier returns 0 when no such string exists, so the raw name shows.
        return if (id != 0) context.getText(id) else name
    }
}
