package app.audio

import android.content.ComponentName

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

/** A widget item. */
class WidgetItemInfo(target: ComponentName) : LauncherItemInfo(target)
