package app.audio

/** The categories known for each app package, most fitting first. */
class AppCategoryRepository {
    /**
     * Every read and write locks this map, since loading and lookups can run on different threads.
     */
    @JvmField
    val categories: MutableMap<String, List<String>> = HashMap()

    /** The package's categories; none when it is not known. */
    suspend fun getCategories(packageName: String, allowServer: Boolean): Collection<String> =
        synchronized(categories) { categories[packageName] } ?: emptyList()

    /** Fills the categories from the app-category database that [source] loads for [token]; a failure is reported. */
    suspend fun load(source: CategoryDatabaseSource, token: Int) {
        val database = loadBinaryDatabase(source, token)
        val failure = ResultUtils.exceptionOf(database)
        // On failure nothing is added, and the categories already known stay.
        if (failure != null) return ErrorReporter.report(failure)
        // A package already present gets the loaded list in place of its old one.
        @Suppress("UNCHECKED_CAST")
        synchronized(categories) { categories.putAll(database as Map<String, List<String>>) }
    }
}
