package app.audio;

/** The base of the library's handle types; it holds nothing of its own. */
public abstract class HandleBase {
}
