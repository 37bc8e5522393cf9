package app.audio

/** The key an icon is cached under: the package it belongs to and what else tells it apart. */
data class IconCacheKey(val packageName: String, val data: Any?) {
    companion object {
        /**
         * The whole target is the data, so item keys are equal only when package and target are
         * equal.
         */
        @JvmStatic
        fun forItem(item: LauncherItemInfo): IconCacheKey = IconCacheKey(item.target.packageName, item.target)
    }
}

/** The cache data of an icon looked up by a special key ("cat_", "app_", "act_") under an original key. */
data class SpecialIconKey(val name: String, val key: IconCacheKey)

/** The cache data of a shortcut's icon: the shortcut's id and its user's serial. */
fun shortcutKeyData(shortcut: ShortcutData): Any = "${shortcut.shortcutId}/${shortcut.serial}"
