package app.audio;

/** The watcher of the clipboard. */
public class ClipboardWatcher {
}
