package app.audio;

/** The three-valued enum that EnumSwitchMap2 maps; the names of its constants are not known. */
public enum StateKind {
    /**
     * Declaration order fixes the ordinals FIRST 0, SECOND 1 and THIRD 2; reordering changes them.
     */
    FIRST,
    SECOND,
    THIRD
}
