package app.audio;

import dralalio.launcher.ataglance.MinimalistTextStyle;

/** The shared MinimalistTextStyle preset that several built-in themes use. */
public abstract class MinimalistTextStyles {
    /**
     * One instance, shared by every theme that uses this preset.
     */
    public static final MinimalistTextStyle.Serialized primary = new MinimalistTextStyle.Serialized();
}
