package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5 of the library pieces: the fused location client answers through the host's location. */
@RunWith(RobolectricTestRunner.class)
public class LibraryLocationTest {
    private static Location at(String provider, double latitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        // Longitude is fixed; only the provider and latitude vary between fixes.
        location.setLongitude(13.4);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void currentLocationComesFromTheHostsProviderForThePriority() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Location and both providers are enabled so that both requests below can be answered.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LocationClient client = new LocationClient(app, null, LocationClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        assertEquals("LocationServices.API", LocationClient.API.name);

        CancellationTokenSource cancelled = new CancellationTokenSource();
        // A request whose token is cancelled ends as cancelled, not failed.
        Task waiting = client.getCurrentLocation(104, cancelled.getToken());
        cancelled.cancel();
        // Token listeners run on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waiting.isCanceled());
        // Priority 100 is answered by the GPS fix and 102 by the network fix; each stays pending
        // until its own fix arrives.
        Task gps = client.getCurrentLocation(100, null);
        CancellationTokenSource cancel = new CancellationTokenSource();
        Task network = client.getCurrentLocation(102, cancel.getToken());
        assertFalse(gps.isComplete());
        Location fix = at(LocationManager.GPS_PROVIDER, 52.5);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.5, ((Location) gps.getResult()).getLatitude(), 0);
        assertFalse(network.isComplete());
        Location cell = at(LocationManager.NETWORK_PROVIDER, 48.1);
        shadowOf(manager).simulateLocation(cell);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.1, ((Location) network.getResult()).getLatitude(), 0);

        // A token that is already cancelled is refused, and priority 101 is not accepted at all.
        assertThrows(IllegalArgumentException.class, () -> client.getCurrentLocation(104, cancelled.getToken()));
        assertThrows(IllegalArgumentException.class, () -> client.getCurrentLocation(101, null));
    }

    @Test
    public void callbackAdapterCompletesFromTheStatusAndForwardsCancel() {
        TaskCompletionSource ok = new TaskCompletionSource();
        boolean[] cancelled = {false};
        // A success status completes the task, and a cancel is passed on to the given action.
        CallbackAdapter adapter = new CallbackAdapter(ok, () -> cancelled[0] = true);
        adapter.onResult(new LocationCallResult(Status.RESULT_SUCCESS));
        assertTrue(ok.getTask().isSuccessful());
        adapter.onCanceled();
        assertTrue(cancelled[0]);

        TaskCompletionSource failed = new TaskCompletionSource();
        new CallbackAdapter(failed, () -> { }).onResult(new LocationCallResult(new Status(CommonStatusCodes.TIMEOUT)));
        // A failed status becomes an ApiException that carries the same status code.
        assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) failed.getTask().getException()).getStatusCode());
    }
}
