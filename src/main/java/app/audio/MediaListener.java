package app.audio;

/** A listener of media playback, as other components look it up. */
public interface MediaListener {
}
