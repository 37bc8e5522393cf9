package app.audio;

/**
 * Subclasses must implement run; onFinish does nothing unless overridden.
 */
public abstract class BaseTask {

    public BaseTask() {
    }

    /** The form CallableTask builds with; the three values are not read by the tree's tasks. */
    public BaseTask(Object name, boolean cancelable, Object owner) {
    }

    public void onFinish() {}

    public abstract void run();
}
