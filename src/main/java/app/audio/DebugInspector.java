package app.audio;

/** The debug inspector, registered only while FeatureFlags.enabled is set. */
public class DebugInspector {
}
