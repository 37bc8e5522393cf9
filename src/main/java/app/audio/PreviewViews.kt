@file:JvmName("PreviewViews")

package app.audio

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.airbnb.lottie.LottieAnimationView
import dralalio.launcher.R
import dralalio.launcher.themes.ThemePreviewScrollbarView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The views and helpers of the theme preview pages (ThemePreviewHolder).

/** The owner of the preview pages' work: [scopeOwner] is the scope it runs in. */
class PreviewHost(@JvmField val scopeOwner: CoroutineScope)

/** The screen's insets the preview pages keep clear of: the system bars' and the others (such as a cut-out). */
class InsetsState(@JvmField val systemInsets: Rect, @JvmField val otherInsets: Rect) {
    companion object {
        /** The top padding of the favourites on a home screen [height] high: a quarter of it, below the [top] inset. */
        @JvmStatic
        fun calcTopPadding(context: Context, height: Int, top: Int): Int = height / 4 + top
    }
}

/** The scroll state of the preview pages: the content scrolled and whether the scrollbar is hidden. */
class ScrollState(@JvmField val content: View?, @JvmField val scrollbarHidden: Boolean)

/** The sizes of the home tiles: their icon size in pixels. */
class DefaultTileMetrics(@JvmField val iconSize: Int)

/** The size of the preview pages. */
class ViewportSize(@JvmField val height: Int)

/** The clock view of a preview page. */
class PreviewViewItem(@JvmField val view: TextView)

/** Makes the clock views of the preview pages and takes them back for reuse. */
class PreviewInflater(private val inflater: LayoutInflater) {
    private val spare = ArrayList<PreviewViewItem>()

    /**
     * A spare view is reused before a new one is inflated. Inflated views are not attached, so the
     * caller adds them. A view must be removed from its parent before recycle, since addView
     * refuses a view that has one.
     */
    fun obtain(parent: ViewGroup): PreviewViewItem = spare.removeLastOrNull()
        ?: PreviewViewItem(inflater.inflate(R.layout.theme_preview_clock, parent, false) as TextView)

    fun recycle(item: PreviewViewItem) {
        spare.add(item)
    }
}

/** An item of the home screen as a preview shows it: its label and icon. */
class HomeTile(@JvmField val label: String?, @JvmField val icon: Drawable?)

/** A home tile of the previews and the tile views that show it now. */
class BitmapTile(@JvmField val tile: HomeTile) {
    @JvmField val holders = ArrayList<TileViewHolder>()

    fun attachHolder(holder: TileViewHolder) {
        // A holder already attached is not added again, so repeated binds keep one entry each.
        if (holder !in holders) {
            holders.add(holder)
        }
    }
}

/** How a home tile is drawn; PREVIEW is the small tile of the theme previews. */
class HomeTileStyle private constructor(@JvmField val name: String) {
    companion object {
        @JvmField val PREVIEW = HomeTileStyle("preview")
    }
}

/** The views of one home tile: its icon and label; [loadIcon] shows the icon once it is made. */
class TileViewHolder(
    @JvmField val style: HomeTileStyle,
    @JvmField val view: View,
    @JvmField val showBadge: Boolean,
    @JvmField val showLabel: Boolean,
    @JvmField val iconPadding: Int,
) {
    @JvmField val iconView: ImageView = view.findViewById(R.id.tile_icon)
    @JvmField val labelView: TextView = view.findViewById(R.id.tile_label)
    private var iconJob: Job? = null

    /** Shows the icon that [load] makes, in place of an icon still loading. */
    fun loadIcon(key: Any?, load: suspend () -> Drawable?) {
        // The earlier load is cancelled first, so an older icon that finishes late cannot replace
        // a newer one.
        iconJob?.cancel()
        iconJob = CoroutineScope(Dispatchers.Main).launch { iconView.setImageDrawable(load()) }
    }
}

/** Shows the loading animation of a preview page while it is made. */
class LoadingAnimationController(
    @JvmField val delayFrames: Int,
    @JvmField val host: PreviewHost,
    @JvmField val view: LottieAnimationView,
) {
    fun start() {
        view.visibility = View.VISIBLE
    }

    fun cancel() {
        // Stops any running animation as well as hiding the view.
        view.cancelAnimation()
        view.visibility = View.GONE
    }
}

/** The heights of the measured items of a scrolled content and their sum. */
class MeasureCache {
    @JvmField val heights: MutableMap<Any, Float> = HashMap()
    @JvmField var totalHeight = 0.0f
}

/** Moves the thumb of a preview page's scrollbar with its content. */
class ScrollbarController(@JvmField val targetView: ThemePreviewScrollbarView, @JvmField val insets: Any?) {
    @JvmField var content: View? = null
    @JvmField val measureCache = MeasureCache()
    var scrollbarVisible: Boolean
        get() = targetView.visibility == View.VISIBLE
        set(value) {
            targetView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** The thumb covers the part of the content that shows: all of it while nothing is measured. */
    fun updateThumb() {
        val content = content
        val total = measureCache.totalHeight
        // The fraction is the visible height over the measured total. For example, 500 over 2000
        // gives 0.25. It is clamped to 1 when the content is taller than all that is measured.
        targetView.thumbFraction = if (content == null || total <= 0f) 1f else (content.height / total).coerceIn(0f, 1f)
    }
}

/** The outline of a preview page: a rectangle with rounded corners. */
class PreviewOutlineProvider(@JvmField val kind: Int, @JvmField val adapter: Any?) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The outline covers the whole view, with the corner radius read in pixels.
        outline.setRoundRect(0, 0, view.width, view.height,
                view.resources.getDimension(R.dimen.theme_preview_corner_radius))
    }
}

/** Resource helpers. */
object ResourceUtils {
    @JvmStatic
    fun getDimensionPx(context: Context, res: Int): Int = context.resources.getDimensionPixelSize(res)
}

/** Whether the layout runs right to left, as the default locale's language writes. */
object RtlHelper {
    @JvmStatic
    val isRtl: Boolean
        get() = android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}

/** View padding helpers: a null side keeps its padding. */
object ViewUtils {
    @JvmStatic
    fun setPaddingRelative(view: View, start: Int?, end: Int?, top: Int?, bottom: Int?) {
        // The platform takes start, top, end, bottom, which is not this method's order of start,
        // end, top, bottom.
        view.setPaddingRelative(start ?: view.paddingStart, top ?: view.paddingTop, end ?: view.paddingEnd,
                bottom ?: view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingTop(view: View, top: Int) {
        // Left and right are kept as absolute sides, not start and end.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}

/** The job of a scope's work. */
typealias ParentJob = Job

/** Jobs of scopes. */
object JobUtils {
    @JvmStatic
    fun parentJobOf(scope: CoroutineScope): Job = scope.coroutineContext[Job] ?: Job()
}

/** A job whose work stops with its [parent]'s. */
@Suppress("FunctionName")
fun ChildJob(parent: Job?): Job = Job(parent)

/** Colours sampled from bitmaps, and colours that stand out against others. */
object ColorSampling {
    /** The plain average of the pixels. */
    const val DEFAULT = 0

    /** The average colour of the [region] of the [bitmap], sampling every [step]th pixel each way. */
    @JvmStatic
    fun dominantColor(mode: Int, bitmap: Bitmap, region: Rect, step: Int): Int {
        // The sums are Longs because 255 times more than about 8.4 million pixels overflows an
        // Int.
        var a = 0L
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0
        // The region is cut at the bitmap's right and bottom edges. Step must be positive, or
        // Kotlin's step throws.
        for (y in region.top until region.bottom.coerceAtMost(bitmap.height) step step) {
            for (x in region.left until region.right.coerceAtMost(bitmap.width) step step) {
                val pixel = bitmap.getPixel(x, y)
                a += Color.alpha(pixel)
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
                count++
            }
        }
        // An empty region gives transparent, not a division by zero.
        if (count == 0) return Color.TRANSPARENT
        return Color.argb((a / count).toInt(), (r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }

    /**
     * [color] moved towards black ([mode] 2, under a light [other]) or white (mode 1) until it contrasts
     * with [other] by [minRatio]; [keepAlpha] keeps the colour's alpha, else it is made opaque.
     */
    @JvmStatic
    fun contrastingColor(color: Int, other: Int, mode: Int, keepAlpha: Boolean, minRatio: Double): Int {
        // The colour is blended while opaque, so result stays opaque, as calculateContrast needs
        // of its background.
        val opaque = ColorUtils.setAlphaComponent(color, 255)
        // Any mode other than 2 moves towards white.
        val target = if (mode == 2) Color.BLACK else Color.WHITE
        var result = opaque
        var amount = 0f
        // Moves in steps of 0.05, so there are at most 20 steps. At full black or white it stops
        // even if minRatio is not reached.
        while (amount < 1f && ColorUtils.calculateContrast(ColorUtils.compositeColors(other, result), result) < minRatio) {
            amount = (amount + 0.05f).coerceAtMost(1f)
            result = ColorUtils.blendARGB(opaque, target, amount)
        }
        return if (keepAlpha) ColorUtils.setAlphaComponent(result, Color.alpha(color)) else result
    }
}

/** Whether a context draws dark: its night mode is on. */
object ThemeAttrs {
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/** A colour by hue, saturation and lightness: the preview's name for [HslColor]. */
class PerceptualColor private constructor(private val hsl: HslColor) {
    /** The colour made lighter by [amount] (0 to 1). */
    fun adjust(amount: Double): PerceptualColor = PerceptualColor(hsl.shiftLightness(amount))

    fun toArgb(): Int = hsl.toArgb()

    companion object {
        @JvmStatic
        fun fromArgb(color: Int): PerceptualColor = PerceptualColor(HslColors.fromArgb(color))
    }
}

/** The gradients made so far, by their key (LazyValueProvider 2). */
object GradientDrawables {
    @Suppress("UNCHECKED_CAST")
    val cache: LruCache<Any, Any> by lazy { LazyValueProvider(2).invoke() as LruCache<Any, Any> }
}

/** A linear gradient across a shape in the direction ([dx], [dy]), with its [colors] at [positions]. */
class DiagonalGradientFactory(
    private val dx: Float,
    private val dy: Float,
    private val colors: IntArray,
    private val positions: FloatArray,
) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader {
        // The line runs through the centre and reaches the edges at dx or dy of 1. For example,
        // (1, 1) on 200 by 100 runs from (0, 0) to (200, 100). CLAMP repeats the end colours
        // beyond the line.
        val cx = width / 2f
        val cy = height / 2f
        return LinearGradient(cx - dx * cx, cy - dy * cy, cx + dx * cx, cy + dy * cy, colors, positions,
                Shader.TileMode.CLAMP)
    }
}

/** The badge icon as a bitmap drawable of the context's resources. */
object BadgeIconDrawable {
    @JvmStatic
    fun fromDrawable(drawable: Drawable, context: Context): Drawable = BitmapDrawable(context.resources, drawable.toBitmap())
}

/** An icon clipped to a theme's icon [shape] (a path in a 100 by 100 box), [size] pixels wide. */
fun shapedIcon(context: Context, icon: Drawable?, shape: Path, color: Int, size: Int): Drawable {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The shape is copied, so scaling leaves the theme's path as it was.
    val path = Path(shape)
    val matrix = android.graphics.Matrix()
    // The shape is drawn in a 100 box, so size 96 scales it by 0.96. Size must be positive for
    // createBitmap.
    matrix.setScale(size / 100f, size / 100f)
    path.transform(matrix)
    // Clipping comes first, so the colour and the icon fill only the shape.
    canvas.clipPath(path)
    canvas.drawColor(color)
    icon?.let {
        // The bounds of the given drawable itself are changed to the bitmap's size.
        it.setBounds(0, 0, size, size)
        it.draw(canvas)
    }
    return BitmapDrawable(context.resources, bitmap)
}
