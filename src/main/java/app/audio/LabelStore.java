package app.audio;

/** The store of item labels; it also answers for MenuStore. */
public class LabelStore extends MenuStore {
}
