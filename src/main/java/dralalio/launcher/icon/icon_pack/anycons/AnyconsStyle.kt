package dralalio.launcher.icon.icon_pack.anycons

/** A style of the Anycons icon pack, with the text it is saved as. */
enum class AnyconsStyle(val serialized: String)
