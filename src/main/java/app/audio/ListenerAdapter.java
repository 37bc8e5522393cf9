package app.audio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Passes a finished task's outcome on to a completion source (kind 8: result, failure or nothing when cancelled). */
public final class ListenerAdapter implements OnCompleteListener {
    public final int kind;
    public final TaskCompletionSource source;

    public ListenerAdapter(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        // Success wins; otherwise a failure sets the exception. A cancelled task has neither, so
        // the source is left open. The try-set calls leave an already completed source as it was,
        // where the plain setters would throw.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
    }
}
