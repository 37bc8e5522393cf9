/*
 * Wraps a LoadTimeAction's load call as a suspending function of Context.
 */
package app.audio

import android.content.Context

/**
 * The returned lambda keeps this action and calls load each time it runs.
 */
internal fun LoadTimeAction.timeLoader(): suspend (Context) -> TimeState = { context -> load(context) }
