package app.audio

/** A stored shortcut's data, as ShortcutLaunchAction hands it on; kind is its action type (0 to 4). */
class ShortcutData(
    @JvmField val itemId: Int,
    @JvmField val packageName: String,
    @JvmField val shortcutId: String,
    @JvmField val serial: Long,
    @JvmField val dataUri: String?,
    @JvmField val intentsText: String,
    @JvmField val label: String,
    @JvmField val category: String?,
    @JvmField val title: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val position: Int,
    @JvmField val rowId: Long?,
)
