package app.audio;

/** The controller of media playback; it also answers for MediaListener. */
public class MediaController implements MediaListener {
}
