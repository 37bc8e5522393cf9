package dralalio.launcher.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChangeEvent
import app.audio.ProBilling
import app.audio.StyleDispatcherImpl
import app.audio.TextThemeMode
import app.audio.ThemeController
import app.audio.ThemeItem
import app.audio.ThemeListBuilder
import app.audio.ThemeServiceFactory
import app.audio.ThemesCompanion
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The themes screen: lists the built-in themes (ThemeListBuilder) with their colour, and a Pro badge on those that
 * stay locked while Pro is not purchased; choosing a free theme applies it through the WallpaperThemeManager.
 */
class ThemesActivity : AppCompatActivity() {
    companion object : ThemesCompanion()

    private val scope = MainScope()

    /** The themes listed. */
    var themes: List<ThemeItem> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        // The purchase state follows the store's answer, asked each time the screen opens.
        val purchaseState = ThemeServiceFactory(this, 3).invoke() as StyleDispatcherImpl
        purchaseState.publish(ChangeEvent(ProBilling.isProPurchased()))
        val list = requireViewById<RecyclerView>(R.id.themes_list)
        list.layoutManager = LinearLayoutManager(this)
        @Suppress("UNCHECKED_CAST")
        val builder = ThemeListBuilder(this, purchaseState.currentSpec().enabled, null) as suspend CoroutineScope.() -> Any?
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            @Suppress("UNCHECKED_CAST")
            themes = builder() as List<ThemeItem>
            list.adapter = ThemeRowAdapter(themes)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Applies a theme that can be chosen: its text mode and night mode, then its colour (which recreates the home
     * screen in it). A locked theme only says that it needs Pro.
     */
    fun choose(item: ThemeItem) {
        if (!item.enabled) {
            Toast.makeText(this, R.string.themes_locked, Toast.LENGTH_SHORT).show()
            return
        }
        val manager = KoinJavaComponent.get<ThemeController>(ThemeController::class.java) as WallpaperThemeManager
        val darkText = item.style == TextThemeMode.DARK
        manager.updateTextThemeModeStrategy(if (darkText) 2 else 1, true)
        manager.darkModeStrategy = if (darkText) 1 else 2
        manager.updateThemeColorOverride(item.seedColor, false)
        finish()
    }

    private inner class ThemeRowAdapter(private val items: List<ThemeItem>) : RecyclerView.Adapter<ThemeRowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ThemeRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.theme_list_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ThemeRowHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title.get(this@ThemesActivity)
            holder.title.setTextColor(item.palette.onPrimary)
            holder.itemView.setBackgroundColor(item.seedColor)
            holder.badge.visibility = if (item.enabled) View.GONE else View.VISIBLE
            holder.badge.setTextColor(item.palette.onPrimary)
            holder.itemView.setOnClickListener { choose(item) }
        }
    }

    private class ThemeRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.theme_title)
        val badge: TextView = view.requireViewById(R.id.pro_badge)
    }
}
