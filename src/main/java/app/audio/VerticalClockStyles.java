package app.audio;

import dralalio.launcher.ataglance.VerticalClockStyle;

/** The shared VerticalClockStyle preset that several built-in themes use. */
public abstract class VerticalClockStyles {
    /**
     * One instance shared by every theme that uses the preset, made with the default constructor.
     */
    public static final VerticalClockStyle.Serialized primary = new VerticalClockStyle.Serialized();
}
