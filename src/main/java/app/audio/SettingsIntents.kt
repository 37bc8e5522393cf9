package app.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import org.koin.java.KoinJavaComponent

/** The intents of the device's settings pages that the launcher opens. */
object SettingsIntents {
    /** The app's info page, where the nearby-devices permission of the media section is granted. */
    @JvmStatic
    fun mediaSectionSettings(): Intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", KoinJavaComponent.get<Context>(Context::class.java).packageName, null)
    )
}
