package app.audio;

/** The experiment ids attached to a logged event. */
public abstract class ExperimentIdsBase {
}
