package app.audio

import android.content.ComponentName
import android.os.UserHandle
import java.util.Objects

/** A launcher item as the icon packs see it: the component it stands for. */
abstract class LauncherItemInfo(@JvmField val target: ComponentName)

/** A launcher action item, drawn with its own icon resource (0 for none). */
class ActionItemInfo(target: ComponentName, @JvmField val iconResId: Int) : LauncherItemInfo(target)

/** An app item: its saved app row. */
class AppItemInfo(@JvmField val entry: AppEntry) : LauncherItemInfo(entry.componentName)

/** A shortcut item: its stored shortcut. */
class ShortcutItemInfo(@JvmField val shortcut: ShortcutData) :
    LauncherItemInfo(ComponentName(shortcut.packageName, shortcut.shortcutId))

/** A folder item. */
class FolderItemInfo(target: ComponentName) : LauncherItemInfo(target)

/**
 * A widget item: its Widget row (id, provider and profile, the bound app-widget id, the flags) and the revision (the
 * row's time stamp) it was read at. Two items are equal when row, widget and flags are, whatever their revisions.
 */
class WidgetItemInfo(
    @JvmField val id: Long,
    @JvmField val componentKey: ComponentKey,
    @JvmField val appWidgetId: Int,
    @JvmField val flags: Int,
    @JvmField val revision: Long,
) : LauncherItemInfo(componentKey.componentName) {
    /**
     * The user is the provider's profile.
     */
    val profile: UserHandle get() = componentKey.user

    /**
     * The revision is left out, so the same row read again at another time stamp compares equal.
     */
    override fun equals(other: Any?): Boolean = other is WidgetItemInfo && other.id == id &&
        other.componentKey == componentKey && other.appWidgetId == appWidgetId && other.flags == flags

    /**
     * The same four fields as equals; both must keep to the same set.
     */
    override fun hashCode(): Int = Objects.hash(id, componentKey, appWidgetId, flags)

    override fun toString(): String = "Widget(id=$id, ${componentKey.componentName}, appWidgetId=$appWidgetId, flags=$flags)"
}

/** A component in a user profile: the provider of a widget. */
data class ComponentKey(@JvmField val componentName: ComponentName, @JvmField val user: UserHandle)
