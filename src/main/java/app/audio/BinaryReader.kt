package app.audio

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import java.nio.ByteBuffer

/**
 * Reads the app-category database from its bytes: UTF-8 text, a header line "app-categories 1" (the format's name and
 * version), then a line for each package: its name and its categories, most fitting first, separated by spaces.
 */
class BinaryReader(private val buffer: ByteBuffer) {
    /**
     * The categories by package name, or a [FailureResult] holding a BinaryAppCategoryDatabaseException: 1 another
     * header, 2 a package without categories, 3 another version.
     */
    fun read(): Any? {
        // The whole remaining buffer is decoded and blank lines are dropped, so empty lines
        // anywhere are ignored.
        val lines = Charsets.UTF_8.decode(buffer).lines().filter { it.isNotBlank() }
        val header = lines.firstOrNull()?.split(' ')
        // Empty input, or a header of other than two words, fails with code 1.
        if (header?.size != 2 || header[0] != "app-categories") return FailureResult(BinaryAppCategoryDatabaseException(1))
        if (header[1] != "1") return FailureResult(BinaryAppCategoryDatabaseException(3))
        val categories = HashMap<String, List<String>>()
        for (line in lines.drop(1)) {
            // Any run of whitespace separates fields, so tabs and repeated spaces are accepted.
            val fields = line.trim().split(Regex("\\s+"))
            if (fields.size < 2) return FailureResult(BinaryAppCategoryDatabaseException(2))
            // A package listed twice keeps the categories of its last line.
            categories[fields[0]] = fields.drop(1)
        }
        return categories
    }
}
