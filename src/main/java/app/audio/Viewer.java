package app.audio;

/** A view model object handed out by ViewWrapper. */
public interface Viewer {
}
