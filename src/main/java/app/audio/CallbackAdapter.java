package app.audio;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallbackAdapter extends CallbackBase {
    public final TaskCompletionSource completion;
    public final CancelListener cancellation;

    public CallbackAdapter(TaskCompletionSource completion, CancelListener cancellation) {
        super();
        this.completion = completion;
        this.cancellation = cancellation;
    }

    @Override
    public void onResult(LocationCallResult result) {
        // Completes the task with the status carried by result.
        AnimationAwaitKt.completeTask(result.status, null, completion);
    }

    @Override
    public void onCanceled() {
        // Cancellation is only forwarded; completion is not touched here.
        cancellation.onCancel();
    }
}
