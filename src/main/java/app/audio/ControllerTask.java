package app.audio;

import kotlin.Unit;

/** The home controller's task, run on its scope: opens the store page for the update. */
public final class ControllerTask implements BinaryFunction {
    public final HomeController controller;
    public final int kind;

    public ControllerTask(HomeController controller, Object completion, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Opens the store page on every run and returns Unit at once, so it never suspends.
        controller.openStorePage();
        return Unit.INSTANCE;
    }
}
