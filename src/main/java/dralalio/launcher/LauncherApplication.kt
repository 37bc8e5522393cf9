package dralalio.launcher

import android.app.Application

/** The launcher's application: its start-up runs here before any screen. */
open class LauncherApplication : Application()
