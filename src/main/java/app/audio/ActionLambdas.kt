package app.audio

/** Adapts an action into a dialog action by kind: 10 runs a plain action, 11 a dialog action. */
class ActionLambdas(private val kind: Int, private val target: Any) : suspend (DialogHost) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(host: DialogHost) {
        // Any kind but 10 is taken as a dialog action; a target of the wrong type throws
        // ClassCastException.
        if (kind == 10) {
            (target as PlainAction).invoke()
        } else {
            (target as DialogAction).invoke(host)
        }
    }
}
