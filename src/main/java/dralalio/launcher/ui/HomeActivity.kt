package dralalio.launcher.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.audio.HomeActivityCompanion
import app.audio.SettingsScreens
import dralalio.launcher.R

/** The home screen: the at-a-glance area, the item list and the search bar. */
class HomeActivity : AppCompatActivity() {
    companion object : HomeActivityCompanion()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        requireViewById<View>(R.id.settings_button).setOnClickListener { SettingsScreens.open(this) }
    }
}
