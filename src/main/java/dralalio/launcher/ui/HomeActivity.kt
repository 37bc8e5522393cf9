package dralalio.launcher.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dralalio.launcher.R

/** The home screen: the at-a-glance area, the item list and the search bar. */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }

    /** The at-a-glance clock of the home screen, shown once the layout is set. */
    var atAGlance: AtAGlanceHost? = null
        private set

    override fun onContentChanged() {
        super.onContentChanged()
        val koin = org.koin.core.context.GlobalContext.get()
        atAGlance?.detach()
        atAGlance = AtAGlanceHost(findViewById(R.id.at_a_glance), koin.get<app.audio.ClockPresenter>(),
            koin.get<app.audio.StyleRepository>(), koin.get()).also { it.attach() }
    }

    override fun onDestroy() {
        atAGlance?.detach()
        super.onDestroy()
    }
}
