package dralalio.launcher.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.audio.HomeCompanion
import dralalio.launcher.R

/** The home screen: the at-a-glance area, the item list and the search bar. */
class HomeActivity : AppCompatActivity() {
    companion object : HomeCompanion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
