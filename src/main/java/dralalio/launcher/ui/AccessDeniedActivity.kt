package dralalio.launcher.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.audio.LauncherScope
import app.audio.accessDeniedCoroutine
import dralalio.launcher.R
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The screen shown when a permission that the launcher needs was denied (the permission's name in the extra
 * [EXTRA_PERMISSION]): it asks for it again, or opens the system's settings page of the app.
 */
class AccessDeniedActivity : AppCompatActivity() {
    /** Asks for the denied permission again. */
    class Interactor(private val activity: AccessDeniedActivity, private val permission: String) {
        fun perform() {
            // The answer comes back to this activity's onRequestPermissionsResult with request
            // code 1.
            activity.requestPermissions(arrayOf(permission), 1)
        }
    }

    lateinit var interactor: Interactor
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_denied)
        // A missing extra gives an empty name rather than failing.
        val permission = intent.getStringExtra(EXTRA_PERMISSION) ?: ""
        interactor = Interactor(this, permission)
        requireViewById<TextView>(R.id.access_denied_message).text = getString(R.string.access_denied_message, permission)
        // The buttons' work runs in the shared LauncherScope, not in a scope that belongs to this
        // screen.
        val scope = KoinJavaComponent.get<LauncherScope>(LauncherScope::class.java)
        // The second argument picks the action: 1 for the ask-again button, 0 for the settings
        // button.
        requireViewById<View>(R.id.access_denied_ask).setOnClickListener { scope.launch { accessDeniedCoroutine(this@AccessDeniedActivity, 1) } }
        requireViewById<View>(R.id.access_denied_settings).setOnClickListener { scope.launch { accessDeniedCoroutine(this@AccessDeniedActivity, 0) } }
    }

    companion object {
        const val EXTRA_PERMISSION = "dralalio.launcher.extra.PERMISSION"
    }
}
