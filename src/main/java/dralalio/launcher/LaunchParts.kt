package dralalio.launcher

import android.content.Context
import android.graphics.Path
import android.view.ContextThemeWrapper
import app.audio.AppCategoryRepository
import app.audio.IconPack
import app.audio.IconPackSettings
import app.audio.ShortcutIconResolver
import org.koin.dsl.module

/** The parts of the home item list that no module body registers: the built-in icon pack and its categories. */
val launchParts = module {
    single { AppCategoryRepository() }
    single<IconPack> {
        val context = get<Context>()
        val size = context.resources.getDimensionPixelSize(R.dimen.home_item_icon_size)
        ShortcutIconResolver(IconPackSettings(), context.packageName, ContextThemeWrapper(context, R.style.IconPackTheme),
            size, Path())
    }
}
