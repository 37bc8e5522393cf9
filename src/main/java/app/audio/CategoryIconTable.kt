package app.audio

import dralalio.launcher.R

/** The built-in icon pack's icons for app categories, by category name. */
object CategoryIconTable {
    /**
     * A plain static field for Java callers; an unlisted category gets null from get.
     */
    @JvmField
    val categoryIcons: Map<String, Int> = mapOf(
        "communication" to R.drawable.ic_ip_cat_communication,
        "games" to R.drawable.ic_ip_cat_games,
    )
}
