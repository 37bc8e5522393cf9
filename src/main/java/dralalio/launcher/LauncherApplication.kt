package dralalio.launcher

import android.app.Application
import android.content.Context
import app.audio.ComponentRegistrar
import app.audio.RegistryHolder
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The launcher's application: its start-up builds the service registry and starts it, with the app's Context in it. */
open class LauncherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        RegistryHolder.registry = ComponentRegistrar.registry
        val context = module { single<Context> { this@LauncherApplication } }
        startKoin { modules(context, ComponentRegistrar.registry.toModule()) }
    }
}
