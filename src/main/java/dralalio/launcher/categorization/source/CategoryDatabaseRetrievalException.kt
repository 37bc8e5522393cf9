package dralalio.launcher.categorization.source

/** The app-category database could not be retrieved; [code] tells at which step. */
class CategoryDatabaseRetrievalException(@JvmField val code: Int, cause: Throwable?) : Exception(cause)
