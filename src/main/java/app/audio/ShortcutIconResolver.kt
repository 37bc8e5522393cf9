/*
 * Maps apps, categories, shortcuts and launcher items to drawable resource IDs from static lookup
 * tables, then draws them with an IconLoader, falling back to a caller-supplied drawable. The key
 * methods build special strings prefixed "cat_", "app_" or "act_", and getSpecialKey and
 * resolveIcon parse them back. A plain package is looked up in this order: its own table entry,
 * then the first category from AppCategoryRepository that has an icon, then an unknown-app
 * resource. Every path that yields a resource ID ends in renderIcon, where ID 0 or a failed load
 * calls the fallback.
 */
package app.audio

import android.content.ComponentName
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper

import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShortcutIconResolver(
    val settings: IconPackSettings,
    override val packageName: String,
    val resolverContext: ContextThemeWrapper,
    iconSize: Int,
    iconShape: Path
) : IconPack, KoinComponent {
    companion object

    /**
     * Injected lazily through Koin and used only for the category step of package lookups.
     */
    private val categoryRepository: AppCategoryRepository by inject()

    val appIcons = AppIconTable.appIcons
    val categoryIcons = CategoryIconTable.categoryIcons
    val extraIcons = AppIconTable.extraIcons

    /**
     * When enableShapes is off, roundIconLoader and shortcutIconLoader are this same instance, so
     * usePackManager then makes no difference in renderIcon.
     */
    val iconLoader = IconLoader(settings, resolverContext, iconSize, iconShape)
    val roundIconLoader = if (settings.enableShapes) {
        IconLoader(settings, resolverContext, iconSize, iconShape, 2)
    } else {
        iconLoader
    }
    val shortcutIconLoader = if (settings.enableShapes) {
        IconLoader(settings, resolverContext, iconSize, iconShape, 1)
    } else {
        iconLoader
    }

    override fun isAppIconSupported(): Boolean = true

    /**
     * Only the package part of the component is used, so every activity of one package maps to the
     * same key.
     */
    override fun getKeyForComponent(componentName: ComponentName): String? {
        return getAppKey(componentName.packageName)
    }

    /**
     * A key is issued only for packages with their own table entry, e.g. "com.example" becomes
     * "app_com.example" if listed, otherwise null.
     */
    fun getAppKey(appPackageName: String): String? {
        return if (appIcons.containsKey(appPackageName)) {
            "app_$appPackageName"
        } else {
            null
        }
    }

    override fun getCategoryKey(categoryName: String): String? {
        return if (categoryIcons.containsKey(categoryName)) {
            "cat_$categoryName"
        } else {
            null
        }
    }

    override fun getFolderKey(): String {
        return "act_folder"
    }

    override fun useLegacyIcons(): Boolean {
        return false
    }

    override fun supportsItem(item: LauncherItemInfo): Boolean = true

    /**
     * Every prefix is four characters, so substring(4) yields the bare name: "cat_games" looks up
     * "games", and "act_folder" (the value of getFolderKey) maps to the folder resource.
     */
    suspend fun getSpecialKey(specialKey: String): Int? {
        return when {
            specialKey.startsWith("cat_") -> {
                categoryIcons[specialKey.substring(4)]
            }
            specialKey.startsWith("app_") -> {
                appIcons[specialKey.substring(4)]
            }
            specialKey.startsWith("act_") -> {
                when (specialKey.substring(4)) {
                    "folder" -> R.drawable.ic_ip_act_folder
                    else -> null
                }
            }
            else -> null
        }
    }

    /** Icon resource for a package: its own icon, else the first category that has one. */
    suspend fun resolveCategoryIcon(packageName: String): Int {
        // With experimental system icons on, no table is consulted; the 0 makes renderIcon call
        // the fallback directly.
        if (settings.enableExperimentalSystemIcons) {
            return 0
        }
        appIcons[packageName]?.let { return it }
        // Categories are tried in the order the repository returns them, and the first one with an
        // icon wins.
        val categories = categoryRepository.getCategories(packageName, true)
        for (category in categories) {
            val categoryIcon = categoryIcons[category]
            if (categoryIcon != null) {
                return categoryIcon
            }
        }
        // Reached when the package has neither its own icon nor any category icon, so such a
        // package still gets a pack icon rather than the fallback.
        return R.drawable.ic_ip_act_unknown_app
    }

    suspend fun getIconSource(packageName: String): IconOrigin {
        if (appIcons.containsKey(packageName)) {
            return IconOrigin.INDIVIDUAL
        }
        // A ServerConnectionException counts as having no categories, so the result becomes
        // FALLBACK unless the package has its own icon.
        val categories: Collection<String> = try {
            categoryRepository.getCategories(packageName, true)
        } catch (e: ServerConnectionException) {
            emptyList()
        }
        for (category in categories) {
            if (categoryIcons[category] != null) {
                return IconOrigin.CATEGORY
            }
        }
        return IconOrigin.FALLBACK
    }

    override suspend fun resolveIcon(
        packageName: String,
        cacheKey: IconCacheKey,
        iconDpi: Int,
        fallback: suspend () -> Drawable?,
        usePackManager: Boolean
    ): Drawable? {
        // Here packageName is a special key, not a package; the new key keeps cacheKey's package
        // but carries both the special name and the original key.
        val iconTemplateKey = IconCacheKey(cacheKey.packageName, SpecialIconKey(packageName, cacheKey))
        when {
            packageName.startsWith("cat_") -> {
                // An unknown category or action name returns null without calling the fallback.
                return getSpecialKey(packageName)?.let {
                    loadIcon(it, iconTemplateKey, iconDpi, fallback, usePackManager)
                }
            }
            packageName.startsWith("app_") -> {
                // Dropping "app_" turns the key back into a package name, which then goes through
                // the full own-icon, category, unknown-app lookup.
                return resolveIconInternal(
                    packageName.substring(4),
                    iconTemplateKey,
                    iconDpi,
                    fallback,
                    usePackManager
                )
            }
            packageName.startsWith("act_") -> {
                return getSpecialKey(packageName)?.let {
                    loadIcon(it, iconTemplateKey, iconDpi, fallback, usePackManager)
                }
            }
        }

        // A name without a known prefix gets no icon unless experimental system icons are on; then
        // resource 0 sends it straight to fallback.
        return if (settings.enableExperimentalSystemIcons) {
            loadIcon(0, iconTemplateKey, iconDpi, fallback, usePackManager)
        } else {
            null
        }
    }

    override suspend fun getUseCacheSetting() = settings.useCacheSetting

    override suspend fun getAppIcon(
        entry: AppEntry,
        fallback: suspend () -> Drawable?,
        iconDpi: Int,
        usePackManager: Boolean
    ): Drawable? {
        val packageName = entry.componentName.packageName
        return resolveIconInternal(
            packageName,
            IconCacheKey(entry.componentName.packageName, entry),
            iconDpi,
            fallback,
            usePackManager
        )
    }

    override suspend fun getItemInfoIcon(
        context: Context,
        item: LauncherItemInfo,
        fallback: suspend () -> Drawable?,
        iconDpi: Int,
        usePackManager: Boolean
    ): Drawable? {
        // The type checks run in order; any item matching none of them is resolved by its target's
        // package at the end.
        if (item is ActionItemInfo) {
            val cacheKey = IconCacheKey.forItem(item)
            val iconResId = item.iconResId
            // A zero resource ID returns null at once and does not fall back.
            if (iconResId == 0) {
                return null
            }
            // Action items fall back to the package manager's default activity icon, not to the
            // caller's fallback.
            val defaultIcon: () -> Drawable? = { context.packageManager.defaultActivityIcon }
            return renderIcon(iconResId, cacheKey, iconDpi, defaultIcon, usePackManager)
        }
        if (item is AppItemInfo) {
            return getAppIcon(item.entry, fallback, iconDpi, usePackManager)
        }
        if (item is ShortcutItemInfo) {
            return loadShortcutIcon(item.shortcut, fallback, iconDpi, usePackManager)
        }
        // Folders and widgets get no icon from this pack.
        if (item is FolderItemInfo) {
            return null
        }
        if (item is WidgetItemInfo) {
            return null
        }
        val cacheKey = IconCacheKey.forItem(item)
        return resolveIconInternal(item.target.packageName, cacheKey, iconDpi, fallback, usePackManager)
    }

    override suspend fun getShortcutIcon(
        shortcut: ShortcutData,
        drawable: Drawable,
        iconDpi: Int,
        usePackManager: Boolean
    ): Drawable? {
        // The shortcut's own drawable becomes the fallback, so it is returned whenever the pack
        // gives no resource or the load fails.
        val fallback: () -> Drawable? = { drawable }
        return loadShortcutIcon(shortcut, fallback, iconDpi, usePackManager)
    }

    suspend fun loadShortcutIcon(
        shortcut: ShortcutData,
        fallback: suspend () -> Drawable?,
        iconDpi: Int,
        usePackManager: Boolean
    ): Drawable? {
        // The key is built from the shortcut itself, so shortcuts of one package are cached apart
        // from the app icon.
        val cacheKey = IconCacheKey(shortcut.packageName, shortcutKeyData(shortcut))
        return when (shortcut.kind) {
            // Kind 0 from the launcher's own package gets a fixed resource, while kind 0 from
            // other packages resolves like an app.
            0 -> if (shortcut.packageName == "dralalio.launcher") {
                loadIcon(R.drawable.ic_ip_act_slash, cacheKey, iconDpi, fallback, usePackManager)
            } else {
                resolveIconInternal(shortcut.packageName, cacheKey, iconDpi, fallback, usePackManager)
            }
            // Kinds 3 and 4 always get fixed resources, whatever the package; any other kind
            // resolves by package.
            3 -> loadIcon(R.drawable.ic_ip_act_folder, cacheKey, iconDpi, fallback, usePackManager)
            4 -> loadIcon(R.drawable.ic_ip_act_link_diagonal, cacheKey, iconDpi, fallback, usePackManager)
            else -> resolveIconInternal(shortcut.packageName, cacheKey, iconDpi, fallback, usePackManager)
        }
    }

    suspend fun resolveIconInternal(
        packageName: String,
        cacheKey: IconCacheKey,
        iconDpi: Int,
        fallback: suspend () -> Drawable?,
        usePackManager: Boolean
    ): Drawable? {
        val iconResId = resolveCategoryIcon(packageName)
        return renderIcon(iconResId, cacheKey, iconDpi, { fallback() }, usePackManager)
    }

    suspend fun loadIcon(
        iconResId: Int,
        cacheKey: IconCacheKey,
        iconDpi: Int,
        fallback: suspend () -> Drawable?,
        usePackManager: Boolean
    ): Drawable? {
        return renderIcon(iconResId, cacheKey, iconDpi, { fallback() }, usePackManager)
    }

    private suspend fun renderIcon(
        iconResId: Int,
        cacheKey: IconCacheKey,
        iconDpi: Int,
        fallback: suspend () -> Drawable?,
        usePackManager: Boolean
    ): Drawable? = withContext(Dispatchers.Default) {
        // ID 0 marks "no pack icon", so no loader is asked.
        if (iconResId == 0) {
            fallback()
        } else {
            // usePackManager picks the shortcut loader, which is separate only when shapes are
            // enabled.
            val loader = if (usePackManager) shortcutIconLoader else iconLoader
            // A null from the loader also falls through to the fallback, so the result is null
            // only if the fallback returns null.
            loader.load(iconResId, iconDpi, cacheKey) ?: fallback()
        }
    }
}
