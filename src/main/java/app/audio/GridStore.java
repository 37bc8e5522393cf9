package app.audio;

/** The store of the home-screen grid. */
public class GridStore implements PlaybackQueue {
}
