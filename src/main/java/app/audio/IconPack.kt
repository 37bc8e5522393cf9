package app.audio

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

/** An icon pack: the icons it gives for apps, categories, launcher items and shortcuts, by key or item. */
interface IconPack {
    val packageName: String

    fun isAppIconSupported(): Boolean

    fun getKeyForComponent(componentName: ComponentName): String?

    fun getCategoryKey(categoryName: String): String?

    fun getFolderKey(): String

    fun useLegacyIcons(): Boolean

    fun supportsItem(item: LauncherItemInfo): Boolean

    /**
     * fallback is a suspend function handed over uncalled; the implementation decides whether it
     * runs. The result may be null.
     */
    suspend fun resolveIcon(
        packageName: String,
        cacheKey: IconCacheKey,
        iconDpi: Int,
        fallback: suspend () -> Drawable?,
        usePackManager: Boolean
    ): Drawable?

    suspend fun getUseCacheSetting(): Boolean

    /**
     * May return null: callers must handle an app with no icon.
     */
    suspend fun getAppIcon(entry: AppEntry, fallback: suspend () -> Drawable?, iconDpi: Int, usePackManager: Boolean): Drawable?

    suspend fun getItemInfoIcon(
        context: Context,
        item: LauncherItemInfo,
        fallback: suspend () -> Drawable?,
        iconDpi: Int,
        usePackManager: Boolean
    ): Drawable?

    suspend fun getShortcutIcon(shortcut: ShortcutData, drawable: Drawable, iconDpi: Int, usePackManager: Boolean): Drawable?
}
