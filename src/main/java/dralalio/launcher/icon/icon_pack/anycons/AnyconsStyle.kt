package dralalio.launcher.icon.icon_pack.anycons

/** A style of the Anycons icon pack, with the text it is saved as. */
enum class AnyconsStyle(val serialized: String) {
    /**
     * Each entry's serialized text is what gets saved, so changing it stops saved styles from
     * matching that entry.
     */
    MATERIAL("material"),
    OUTLINE("outline"),
    OUTLINE_CHROMA("outline_chroma"),
    STICKER("sticker"),
    DOTS("dots"),
    WATERCOLOR("watercolor"),
    MARBLE("marble"),
    BRIGHT("bright"),
    TEXTURE("texture"),
}
