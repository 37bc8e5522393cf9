package dralalio.launcher.text

/** A font that the font service serves: its name (for example "albert-sans") and its variant, the weight in hundreds (4 regular, 7 bold). */
data class RemoteFont @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val variant: Int = 4,
)
