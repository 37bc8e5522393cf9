package app.audio;

/** The store of the app drawer's settings. */
public class DrawerStore {
}
