package app.audio;

/** The context that a Condition runs in. */
public interface ActionContext {
}
