package app.audio;

/** The store of the launcher's dock. */
public class DockStore implements GaplessMarker {
}
