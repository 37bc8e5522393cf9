package dralalio.launcher

import android.content.Context
import android.content.SharedPreferences
import app.audio.AudioSectionState
import app.audio.ControllerHost
import app.audio.DeviceList
import app.audio.EventBus
import app.audio.MediaSectionController
import app.audio.PermissionChecker
import app.audio.PersistedFlags
import app.audio.PromptHandler
import app.audio.SectionConfig
import app.audio.SettingsStore
import app.audio.StyleErrorHandler
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/** The parts of the home screen's media section: its controller, the host of section controllers and the prompts. */
val mediaParts = module {
    single { ControllerHost() }
    single { PromptHandler() }
    // The device list belongs to this state alone.
    single { AudioSectionState(DeviceList()) }
    // The EventBus and PersistedFlags are new for this controller, not shared singles.
    // Dispatchers.Main is the dispatcher it is given.
    single {
        MediaSectionController(get(), get<AudioSectionState>(), SectionConfig(R.string.media_section_title,
            R.drawable.ic_ip_cat_music), get<SharedPreferences>(), get<Context>(), Dispatchers.Main, get(),
            // No dialog service of the themes screen is registered; its dialogs are not asked for at the home screen.
            object : StyleErrorHandler {},
            get<PermissionChecker>(), get(), EventBus(), get(), PersistedFlags(get()), get<SettingsStore>())
    }
}
