package app.audio;

/** A group that a GroupSource creates. */
public final class GroupInfo {
}
