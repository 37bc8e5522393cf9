package app.audio;

/** What a ContentSupplier supplies; it carries nothing of its own. */
public class Content {
}
