package dralalio.launcher.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.audio.ClockPresenter
import app.audio.StyleRepository
import dralalio.launcher.R
import org.koin.core.context.GlobalContext

/** The home screen: the at-a-glance area, the item list and the search bar. */
class HomeActivity : AppCompatActivity() {
    /** The at-a-glance clock of the home screen. */
    var atAGlance: AtAGlanceHost? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val koin = GlobalContext.get()
        atAGlance = AtAGlanceHost(findViewById(R.id.at_a_glance), koin.get<ClockPresenter>(), koin.get<StyleRepository>(),
            koin.get()).also { it.attach() }
    }

    override fun onDestroy() {
        atAGlance?.detach()
        super.onDestroy()
    }
}
