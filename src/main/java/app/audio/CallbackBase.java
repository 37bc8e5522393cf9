package app.audio;

/** A location service callback: the call's result, or its cancellation. */
public abstract class CallbackBase {
    public abstract void onResult(LocationCallResult result);

    /**
     * Takes no argument, because a cancelled call has no result.
     */
    public abstract void onCanceled();
}
