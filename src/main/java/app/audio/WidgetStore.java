package app.audio;

/** The store of the launcher's widgets. */
public class WidgetStore implements ShuffleMode {
}
