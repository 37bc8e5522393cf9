package app.audio;

import android.app.Activity;
import android.content.Context;
import android.os.WorkSource;

public final class LocationClient extends ApiClientBase {
    public static final ApiDescriptor API;

    static {
        // The API descriptor is built once, during class initialization.
        TokenObject clientKey = new TokenObject(13);
        ClientBuilder connectedMap = new ClientBuilder(7);
        API = new ApiDescriptor("LocationServices.API", connectedMap, clientKey);
    }

    public final PendingTask getCurrentLocation(int priority, CancelToken cancellationToken) {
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
            boolean bl = !((PendingTask) cancellationToken.task).isComplete();
            Checks.require("cancellationToken may not be already canceled", bl);
        }

        ApiCallBuilder builder = ApiCallBuilder.create();
        builder.call = new RemoteCall(18, locationRequest, cancellationToken, false);
        builder.methodKey = 2415;

        PendingTask task = submitCall(0, builder.build());
        // With a cancellation token, hand back a task that also completes on cancellation
        if (cancellationToken != null) {
            TaskSource source = new TaskSource(cancellationToken);
            ListenerAdapter listener = new ListenerAdapter(8, source);
            task.addListener(TaskExecutors.IMMEDIATE, listener);
            // Callers then hold source.task, not the call's own task, so cancelling the token can
            // end what they wait on.
            task = source.task;
        }
        return task;
    }

    public LocationClient(Context context, Activity activity, ApiDescriptor api, BillingTerm billingTerm, ClientSettings settings) {
        super(context, activity, api, billingTerm, settings);
    }
}
