package app.audio;

/** The store of the launcher's gesture settings. */
public class GestureStore {
}
