package app.audio

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import org.koin.java.KoinJavaComponent
import java.util.concurrent.atomic.AtomicInteger

/** The checker of runtime permissions: whether one is granted, and asking the user for one. */
class PermissionChecker {
    /** The activity on screen that asks the user, while there is one. */
    var activity: ComponentActivity? = null

    /**
     * Atomic, so concurrent requests still get distinct registry keys: "permission_1",
     * "permission_2".
     */
    private val nextKey = AtomicInteger()

    /**
     * Uses the app Context from Koin, not the activity, so it answers with no screen shown.
     */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(KoinJavaComponent.get<Context>(Context::class.java), permission) ==
            PackageManager.PERMISSION_GRANTED

    /** Asks the user for the permission through the activity on screen; false when none is shown. */
    suspend fun requestPermission(permission: String): Boolean {
        // Already granted: returns true without touching the activity or asking the user.
        if (isGranted(permission)) return true
        val registry = activity?.activityResultRegistry ?: return false
        return registry.awaitResult("permission_${nextKey.incrementAndGet()}", ActivityResultContracts.RequestPermission(),
            permission)
    }
}
