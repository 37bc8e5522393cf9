package dralalio.launcher.text

/** A downloadable font: its family name and, where one is chosen, its variant (a weight number or a style). */
data class RemoteFont @JvmOverloads constructor(val name: String, val variant: String? = null) {
    constructor(name: String, variant: Int) : this(name, variant.toString())
}
