package dralalio.launcher.ataglance

/** A style of the at-a-glance clock. */
interface AtAGlanceStyle {
    /** The stored form of a clock style, as a theme keeps it. */
    interface Serialized
}
