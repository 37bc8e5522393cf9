package app.audio;

/** The store of the launcher's launch history. */
public class HistoryStore implements EqualizerPreset {
}
