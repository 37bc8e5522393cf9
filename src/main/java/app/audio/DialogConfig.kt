package app.audio

/** The state flags of a shown dialog: whether it may be cancelled and whether it is loading. */
class DialogConfig {
    /**
     * The dialog can be cancelled only while both this flag and DialogHost.cancelable are true.
     */
    @JvmField var cancelable = true
    @JvmField var isLoading = false
}
