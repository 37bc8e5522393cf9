package app.audio;

/**
 * Subclasses must implement run; onFinish does nothing unless overridden.
 */
public abstract class BaseTask {

    public void onFinish() {}

    public abstract void run();
}
