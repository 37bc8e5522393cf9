package app.audio;

import dralalio.launcher.ataglance.BigSmallClockStyle;

/** The shared BigSmallClockStyle preset that several built-in themes use. */
public abstract class BigSmallClockStyles {
    /**
     * A single instance, shared by every theme that refers to it.
     */
    public static final BigSmallClockStyle.Serialized primary = new BigSmallClockStyle.Serialized();
}
