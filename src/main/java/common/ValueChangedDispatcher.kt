package common

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** Tells the open screens of a changed value: it recreates them so that they take it, and posts UI events to its [events]. */
class ValueChangedDispatcher : ValueChangedListener {
    private val screens = ArrayList<WeakReference<Activity>>()
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)

    /** A screen to recreate on a change, for as long as it lives. */
    fun register(activity: Activity) {
        screens.add(WeakReference(activity))
    }

    fun recreate(scope: CoroutineScope) {
        scope.launch {
            // Drops screens that are collected or destroyed, so a destroyed activity is not
            // recreated.
            screens.removeAll { it.get() == null || it.get()!!.isDestroyed }
            for (screen in screens.mapNotNull { it.get() }) {
                screen.recreate()
            }
        }
    }

    fun post(event: UiEvent) {
        // Events posted while no one collects are lost. With collectors, up to 16 can wait, and
        // past that tryEmit drops the event.
        events.tryEmit(event)
    }
}
