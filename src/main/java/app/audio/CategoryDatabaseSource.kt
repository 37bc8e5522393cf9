package app.audio

import android.content.res.Resources
import java.nio.ByteBuffer

/** Where the app-category database comes from: the app's own data, a raw resource. */
class CategoryDatabaseSource(private val resources: Resources) {
    /** Loads the database of the raw resource [token]: its bytes as a ByteBuffer. */
    suspend fun load(token: Int): Any? = ByteBuffer.wrap(resources.openRawResource(token).use { it.readBytes() })
}
