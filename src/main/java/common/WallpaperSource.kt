package common

import java.io.InputStream

/** A wallpaper image to set: its bytes, opened anew for each reader. */
fun interface WallpaperSource {
    /**
     * Each call must give a new stream from the first byte, since each reader uses up its own.
     */
    fun open(): InputStream
}
