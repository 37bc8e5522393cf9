package app.audio

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DelayedStyleStep(
    val delegate: Channel<IndexedValue<Any?>>,
    val delayMs: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index slot carries delayMs, not a position, so every value from this collector
        // shares the same index.
        delegate.send(IndexedValue(delayMs, value))
        // Give the other collectors a chance to emit
        yield()
    }
}
