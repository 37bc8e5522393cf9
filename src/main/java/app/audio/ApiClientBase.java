package app.audio;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A Play services API client (GoogleApi's shape). There is no Play services process here, so a
 * submitted call runs against the host itself, on the calling thread.
 */
public abstract class ApiClientBase {
    public final Context context;
    public final Activity activity;
    public final ApiDescriptor api;
    public final GoogleApi.Settings settings;

    public ApiClientBase(Context context, Activity activity, ApiDescriptor api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        // Only the application context is kept; the activity is held separately.
        this.context = context.getApplicationContext();
        this.activity = activity;
        this.api = api;
        this.settings = settings;
    }

    /** Runs the call (type 0 is a read) and returns the task it completes. */
    public final Task submitCall(int type, ApiCallBuilder.ApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        // Runs synchronously, so the returned task may already be complete. An exception thrown by
        // run reaches the caller instead of failing the task.
        call.call.run(context, source);
        return source.getTask();
    }
}
