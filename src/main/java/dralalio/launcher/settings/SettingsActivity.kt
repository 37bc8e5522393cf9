package dralalio.launcher.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.audio.SettingsScreens

/** The settings screen: the settings sheets over an activity of their own, which closes with them. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity lives only as long as the sheets: dismissing them finishes it.
        SettingsScreens.open(this).setOnDismissListener { finish() }
    }

    companion object {
        /** Opens the settings screen with the extras, in a new task from outside an activity. */
        @JvmStatic
        fun launch(context: Context, extras: Bundle?) {
            val intent = Intent(context, SettingsActivity::class.java)
            // With null extras, the screen starts with none.
            if (extras != null) intent.putExtras(extras)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
