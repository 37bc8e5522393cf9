package app.audio;

/** The store of the launcher's background tasks. */
public class TaskStore implements PageCursor {
}
