package app.audio;

import android.app.Activity;
import android.content.Context;
import android.os.WorkSource;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationClient extends ApiClientBase {
    public static final ApiDescriptor API;

    static {
        // The API descriptor is built once, during class initialization.
        TokenObject clientKey = new TokenObject(13);
        ClientBuilder clientBuilder = new ClientBuilder(7);
        API = new ApiDescriptor("LocationServices.API", clientBuilder, clientKey);
    }

    public final Task getCurrentLocation(int priority, CancellationToken cancellationToken) {
        // The priority is checked before any request object is built.
        LocationUtils.checkPriority(priority);
        LocationRequestParams locationRequest = new LocationRequestParams(
                10000L,
                0,
                priority,
                Long.MAX_VALUE,
                false,
                0,
                new WorkSource(null),
                null
        );

        // A token whose task is already complete is rejected before the call is submitted.
        if (cancellationToken != null) {
            Checks.require("cancellationToken may not be already canceled", !cancellationToken.isCancellationRequested());
        }

        ApiCallBuilder builder = ApiCallBuilder.create();
        builder.call = new RemoteCall(18, locationRequest, cancellationToken, false);
        builder.methodKey = 2415;

        Task task = submitCall(0, builder.build());
        // With a cancellation token, hand back a task that also completes on cancellation
        if (cancellationToken != null) {
            TaskCompletionSource source = new TaskCompletionSource(cancellationToken);
            ListenerAdapter listener = new ListenerAdapter(8, source);
            task.addOnCompleteListener(TaskExecutors.IMMEDIATE, listener);
            // Callers then hold source.task, not the call's own task, so cancelling the token can
            // end what they wait on.
            task = source.getTask();
        }
        return task;
    }

    public LocationClient(Context context, Activity activity, ApiDescriptor api, Api.ApiOptions.NoOptions apiOptions, GoogleApi.Settings settings) {
        super(context, activity, api, apiOptions, settings);
    }
}
