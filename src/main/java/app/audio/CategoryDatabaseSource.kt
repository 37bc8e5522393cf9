package app.audio

/** Where the app-category database comes from. */
interface CategoryDatabaseSource {
    /**
     * Loads the database for [token]: its bytes as a ByteBuffer, or a [FailureResult] holding a
     * CategoryDatabaseRetrievalException.
     */
    suspend fun load(token: Int): Any?
}
