package app.audio

/** The categories known for each app package, most fitting first. */
class AppCategoryRepository {
    @JvmField
    val categories: MutableMap<String, List<String>> = HashMap()

    /** The package's categories; none when it is not known. */
    suspend fun getCategories(packageName: String, allowServer: Boolean): Collection<String> =
        synchronized(categories) { categories[packageName] } ?: emptyList()
}
