package app.audio

/** Holds the provider of the home screen's overlay. */
class OverlayProviderHolder {
    /** Opens the overlay in its host. */
    class Provider {
        fun open(featureUtils: FeatureUtils, host: OverlayHost) {
            // With the feature off, the host is left as it is.
            if (featureUtils.enabled) host.open()
        }
    }

    private val provider = Provider()

    fun provider() = provider
}
