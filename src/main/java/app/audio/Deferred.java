package app.audio;

/** The launcher's launcher of activities for a result, registered as a single component. */
public class Deferred<T> implements DeferredHolder {
}
