/*
 * Interface whose only member is a Companion constant bound to PaletteHolderCompanion.INSTANCE.
 */
package app.audio;

public interface PaletteHolder {
    PaletteHolderCompanion Companion = PaletteHolderCompanion.INSTANCE;
}
