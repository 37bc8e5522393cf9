package app.audio;

/** An action of a controller, posted to its dispatcher; the kind says which. */
public final class ControllerAction implements Runnable {
    public final int kind;
    public final Controller controller;

    public ControllerAction(int kind, Controller controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        // Runs on the thread of the handler it was posted to; kind picks the action.
        controller.onAction(kind);
    }
}
