package app.audio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shared static helpers: a value of the weather model, the completion of a task from a Play services status, and
 * alternatives of an offset format.
 */
public final class AnimationAwaitKt {
    private AnimationAwaitKt() {
    }

    /** The temperature as a plain value, in the unit the model holds it in. */
    public static double awaitValue(double value) {
        // Returned unchanged; no unit conversion happens here.
        return value;
    }

    /** Sets the result when the status is a success, else fails the task with an ApiException. */
    public static void completeTask(Status status, Object result, TaskCompletionSource source) {
        // Play services' TaskUtil decides success from the status; the result is used only on
        // success.
        TaskUtil.setResultOrApiException(status, result, source);
    }

    /** A part of an offset format written as the primary block builds it and read also as any of the others. */
    public static void addAnnotated(DescriptorBuilder builder, Handler[] others, Handler primary) {
        // The primary block comes last; it alone decides how the part is written.
        builder.addAnnotated(others, primary);
    }
}
