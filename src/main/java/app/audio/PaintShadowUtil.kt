package app.audio

import android.graphics.Paint

/** Reads the shadow layer of a paint. */
object PaintShadowUtil {
    /** The paint's shadow; a paint without a shadow layer gives radius 0 and colour 0. */
    @JvmStatic
    fun getShadow(paint: Paint): ShadowStyle =
        ShadowStyle(paint.shadowLayerRadius, paint.shadowLayerDx, paint.shadowLayerDy, paint.shadowLayerColor)
}
