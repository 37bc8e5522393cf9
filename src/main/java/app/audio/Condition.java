package app.audio;

/** A callback run with an action's context; its answer tells whether it handled the action. */
public interface Condition {
    /**
     * Returns true when it handled the action, false when it did not.
     */
    boolean execute(ActionContext context);
}
