package app.audio;

/** The two-valued enum that EnumSwitchMap maps; the names of its constants are not known. */
public enum Mode {
    /**
     * FIRST has ordinal 0 and SECOND ordinal 1; reordering changes them.
     */
    FIRST,
    SECOND
}
