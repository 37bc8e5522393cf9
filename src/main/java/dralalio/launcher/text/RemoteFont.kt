package dralalio.launcher.text

import kotlinx.serialization.Serializable

/** A downloadable font: its family name and, where one is chosen, its variant (a weight number or a style). */
@Serializable
data class RemoteFont @JvmOverloads constructor(val name: String, val variant: String? = null) {
    /**
     * A weight number is kept as its text, so 700 becomes "700".
     */
    constructor(name: String, variant: Int) : this(name, variant.toString())
}
