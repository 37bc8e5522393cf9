package app.audio

import androidx.media3.common.util.Consumer
import com.google.common.collect.ImmutableList

/** Consumers chosen by kind: 14 adds each value to the list builder [target]. */
class ConsumerLambdas<T : Any>(private val kind: Int, private val target: ImmutableList.Builder<T>) : Consumer<T> {
    /**
     * T is non-null, as the builder rejects nulls; the call order is kept.
     */
    override fun accept(value: T) {
        target.add(value)
    }
}
