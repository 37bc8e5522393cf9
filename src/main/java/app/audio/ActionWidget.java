package app.audio;

/** A widget item that runs an action. */
public final class ActionWidget implements Widget {
}
