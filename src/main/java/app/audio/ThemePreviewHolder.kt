/*
 * Binds one theme preview page of a list: a background image, a column of sample home tiles, a
 * scrollbar, a loading animation and a pro badge. The constructor inflates one tile view per
 * adapter tile and pads the list by the system insets. bind applies a ThemeItem's settings to
 * those tiles and launches coroutines in a fresh scope, one collecting a mapped
 * adapter.previewState and one running PreviewRenderLambda. unbind cancels that scope and hands
 * any inflated preview view back to adapter.inflater. The companion functions set the preview
 * view's top padding and build the badge icon and gradient from an icon's corner color.
 */
package app.audio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.updateLayoutParams

import dralalio.launcher.R
import dralalio.launcher.themes.ThemePreviewScrollbarView
import dralalio.launcher.themes.ThemeSettings

import com.airbnb.lottie.LottieAnimationView

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemePreviewHolder(
    val adapter: ThemePreviewAdapter,
    view: View,
    val inflater: LayoutInflater,
) : BindableViewHolder(view) {
    /**
     * Parent for each per-bind scope created in bind, taken from the host's scopeOwner.
     */
    val parentJob: ParentJob = JobUtils.parentJobOf(adapter.host.scopeOwner)
    val context: Context = view.context

    val backgroundImage: ImageView = view.findViewById(R.id.theme_background)
    val errorTitle: TextView = view.findViewById(R.id.error_title_text_view)
    val scrollbarView: ThemePreviewScrollbarView = view.findViewById(R.id.scroll_view)
    val previewList: ViewGroup = view.findViewById(R.id.theme_preview_list)
    @JvmField val loadingController: LoadingAnimationController = LoadingAnimationController(
        16,
        adapter.host,
        view.findViewById<LottieAnimationView>(R.id.loading_animation_view)
    )
    val scrollController: ScrollbarController = ScrollbarController(scrollbarView, adapter.insetsProvider)
    val proBadgeIcon = view.findViewById<ImageView>(R.id.pro_badge_icon)
    val proBadgeBackground = view.findViewById<View>(R.id.pro_badge_background)

    init {
        // Clips the whole page to the outline from PreviewOutlineProvider.
        view.outlineProvider = PreviewOutlineProvider(2, adapter)
        view.clipToOutline = true
        val horizontalMargin = ResourceUtils.getDimensionPx(context, R.dimen.tile_horizontalMargin)
        val endMargin = ResourceUtils.getDimensionPx(context, R.dimen.tile_horizontalMargin_end_combined)
        val margins = (adapter.insetsProvider as InsetsState).systemInsets
        // The start side takes the inset of whichever edge the layout starts on.
        val startInset = if (RtlHelper.isRtl) margins.right else margins.left
        // The start padding is the larger of the tile margin and the start-side inset. The end
        // padding adds the end-side inset to the end margin. For example, a 16px margin and a 24px
        // left inset in left-to-right layout give a 24px start.
        ViewUtils.setPaddingRelative(
            previewList,
            horizontalMargin.coerceAtLeast(startInset),
            endMargin + if (RtlHelper.isRtl) margins.left else margins.right,
            null,
            null
        )
        // Replaces only the top padding with the system top inset, keeping the sides just set and
        // the existing bottom.
        previewList.setPadding(
            previewList.paddingLeft,
            margins.top,
            previewList.paddingRight,
            previewList.paddingBottom
        )
    }

    /**
     * One TileViewHolder per adapter tile, in adapter order. Each view is inflated without
     * attaching and then added explicitly, so previewList holds the tiles in the same order as
     * this list.
     */
    val tileViews = ArrayList<TileViewHolder>(adapter.tiles.size).also {
        repeat(adapter.tiles.size) { _ ->
            val tileView = inflater.inflate(R.layout.home_tile_default, previewList, false)
            previewList.addView(tileView)
            it.add(TileViewHolder(HomeTileStyle.PREVIEW, tileView, false, true, 16))
        }
    }

    init {
        ResourceUtils.getDimensionPx(context, R.dimen.default_clock_text_size)
    }

    /**
     * Last item passed to bind; comparing against it lets a repeated bind of the same item do
     * nothing.
     */
    var boundItem: Any? = null
    /**
     * Scope of the current bind's coroutines; cancelled on rebind and unbind.
     */
    var loadJob: CoroutineScope? = null
    var previewItem: PreviewViewItem? = null
    var error: Throwable? = null

    override fun bind(item: Any?) {
        // Skips all work when the same item is bound again, so running coroutines are not
        // restarted.
        if (item == boundItem) return
        boundItem = item
        // Stops the previous item's coroutines before new ones start, so they cannot write into
        // this holder after it shows another theme.
        loadJob?.cancel()
        val scope = CoroutineScope(ChildJob(parentJob) + Dispatchers.Main)
        // The cast throws for null or any type other than ThemeItem.
        val themeItem = item as ThemeItem
        val previewState = adapter.previewState
        val scrollState = adapter.scrollState
        val mapLambda = PreviewMapLambda(this, themeItem, null, 9)
        val mappedState = PreviewStateMapper(previewState, mapLambda)
        val collector = PreviewStateCollector(mappedState, null, 4)
        scope.launch(block = collector)
        scope.launch(block = PreviewRenderLambda(this, themeItem, adapter, null))
        val settings: ThemeSettings = themeItem.settings
        // DESKTOP follows the shared desktop label preference, defaulting to shown. SHOWN and
        // HIDDEN force the result either way.
        val hideLabels = when (settings.labelMode) {
            HideFavoritesLabelsOverride.DESKTOP -> adapter.preferences.getBoolean(
                "dralalio.launcher.key.HIDE_DESKTOP_LABELS",
                false
            )

            HideFavoritesLabelsOverride.SHOWN -> false
            HideFavoritesLabelsOverride.HIDDEN -> true
        }
        // tileViews was sized from adapter.tiles at construction, so the index pairs each holder
        // with the tile at the same position.
        tileViews.forEachIndexed { index, tileHolder ->
            val bitmapTile = adapter.tiles[index]
            val tile = bitmapTile.tile
            bitmapTile.attachHolder(tileHolder)
            val tileMetrics = adapter.tileMetrics
            val iconView = tileHolder.iconView
            // Scales the metric icon size by the theme's percentage. For example, 80 percent of a
            // 120px icon gives 96px, truncated toward zero, and it is applied to both width and
            // height.
            val size =
                (settings.iconSizePercent / 100.0f * (tileMetrics as DefaultTileMetrics).iconSize).toInt()
            iconView.updateLayoutParams {
                height = size
                width = size
            }
            tileHolder.loadIcon(null, TileIconLambda(themeItem, this, tile, adapter, null))
            tileHolder.labelView.text =
                when (hideLabels) {
                    // A null label shows as empty text rather than the string "null".
                    false -> tile.label ?: ""
                    else -> ""
                }
        }
        val controller = scrollController
        controller.content = scrollState.content
        // Resets the cached row heights and their total before updateThumb, so the thumb is
        // computed from the new content rather than the previous item's measurements.
        val measureCache = controller.measureCache
        (measureCache.heights as HashMap<*, *>).clear()
        measureCache.totalHeight = 0.0f
        controller.updateThumb()
        controller.scrollbarVisible = !scrollState.scrollbarHidden
        controller.targetView.invalidate()
        // Stored last so the next bind or unbind can cancel everything launched above.
        loadJob = scope
    }

    override fun unbind() {
        loadJob?.cancel()
        loadJob = null
        // Clearing this lets a later bind of the same item run in full instead of returning early.
        boundItem = null
        // The preview view is detached from the list before being recycled, so it has no parent
        // when reused elsewhere.
        previewItem?.let {
            previewList.removeView(it.view)
            previewItem = null
            adapter.inflater.recycle(it)
        }
        // The error title is hidden only when an error was recorded, and the error is cleared with
        // it.
        if (error != null) {
            errorTitle.visibility = View.GONE
            error = null
        }
    }

    companion object {
        @JvmStatic
        fun applyTopInset(
            holder: ThemePreviewHolder,
            insets: ViewportSize,
            topInsetOverride: Float
        ) {
            // Sets the preview view's top padding from the viewport height and insets, scaled by
            // topInsetOverride. It does nothing when no preview view is present.
            val insetsState = holder.adapter.insetsProvider as InsetsState
            val margins = insetsState.systemInsets
            val context = holder.context

            // Clamp the computed padding to the allowed range, then scale it.
            val combinedTopPadding = (InsetsState.calcTopPadding(
                context,
                insets.height,
                margins.top
            ).coerceIn(
                ResourceUtils.getDimensionPx(
                    context,
                    R.dimen.favorites_top_padding_min_default
                ),
                ResourceUtils.getDimensionPx(
                    context,
                    R.dimen.home_screen_top_padding_max
                )
            ) * topInsetOverride).roundToInt()

            val deviceTopPadding =
                ResourceUtils.getDimensionPx(
                    context,
                    R.dimen.favorites_top_padding_min
                )

            // Space left below the top inset after the larger of the two bottom insets. For
            // example, a height of 2000, a bottom inset of 48 and a top inset of 24 leave 1928.
            val statusBarTopPadding =
                insets.height - max(
                    insetsState.systemInsets.bottom,
                    insetsState.otherInsets.bottom
                ) - margins.top
            // When the available space falls below the device minimum, the upper bound becomes
            // that minimum. coerceIn would throw if its maximum were below its minimum, and here
            // the result instead pins to deviceTopPadding.
            val topPadding = combinedTopPadding.coerceIn(
                deviceTopPadding,
                statusBarTopPadding.takeIf { it >= deviceTopPadding } ?: deviceTopPadding
            )
            holder.previewItem?.view?.let {
                ViewUtils.setPaddingTop(it, topPadding)
            }
        }

        @JvmStatic
        suspend fun loadProBadge(
            holder: ThemePreviewHolder,
            originalIconDrawable: Drawable
        ) {
            val context = holder.context

            // The bitmap conversion runs on Dispatchers.Default. The view updates further down run
            // in the caller's context once withContext returns.
            val iconBitmap: Bitmap =
                withContext(Dispatchers.Default) { originalIconDrawable.toBitmap() }

            val iconWidth = iconBitmap.width
            val width = iconWidth.toDouble()
            // A corner square a quarter of the width on each side. For example, a 100px-wide icon
            // gives Rect(75, 0, 100, 25).
            val cornerSize = 0.25 * width
            // Sample the top-right corner of the icon.
            val region = Rect(
                (width - cornerSize).roundToInt(),
                0,
                iconWidth,
                cornerSize.roundToInt()
            )
            val regionColor = ColorSampling.dominantColor(ColorSampling.DEFAULT, iconBitmap, region, 2)

            val onWallpaperColor =
                resolveAttrColor(context, R.attr.onWallpaperColor, null, 6)
            // 255 * 0.8 gives 204, so badgeColor keeps the RGB of onWallpaperColor with alpha
            // 0xCC.
            val badgeAlpha = (255 * 0.8f).toInt().coerceIn(0, 255)
            val badgeColor = onWallpaperColor and 0xffffff or (badgeAlpha shl 24)
            val isBackgroundDark = ThemeAttrs.isDarkTheme(context)
            val badgeBackgroundColor =
                ColorSampling.contrastingColor(
                    PerceptualColor.fromArgb(regionColor).adjust(0.1).toArgb(),
                    badgeColor,
                    if (isBackgroundDark) 2 else 1,
                    false,
                    5.0
                )

            val badgeBackground = holder.proBadgeBackground
            val gradientCache = GradientDrawables.cache
            // The key folds the 0.25 start and the -45 degree angle in with badgeBackgroundColor,
            // so a gradient is built once per color and then reused from the cache.
            val cacheKey = java.lang.Float.floatToIntBits(0.25f) +
                HashUtils.mixFloat(-45.0f, (badgeBackgroundColor * 31 + 8) * 31, 31)
            var gradient = gradientCache.get(cacheKey) as Drawable?
            if (gradient == null) {
                val steps = Math.max(8, 2)
                val paintDrawable = PaintDrawable()
                gradient = paintDrawable
                paintDrawable.shape = RectShape()
                val red = Color.red(badgeBackgroundColor)
                val green = Color.green(badgeBackgroundColor)
                val blue = Color.blue(badgeBackgroundColor)
                val alpha = Color.alpha(badgeBackgroundColor)
                // Nine stops: a transparent stop at 0, then eight eased stops. Step 0 gives alpha
                // 0 at 0.25. Step 3 has fraction 3/7 ≈ 0.43, cubed ≈ 0.079 of full alpha, at
                // position ≈ 0.57. Step 7 gives full alpha at 1.0.
                val stopCount = steps + 1
                val colors = IntArray(stopCount)
                val positions = FloatArray(stopCount)
                colors[0] = Color.argb(0, red, green, blue)
                positions[0] = 0.0f
                var step = 0
                while (step < steps) {
                    val fraction = step.toFloat() / (steps - 1)
                    // Cubic easing of the alpha, clamped to [0, 1].
                    val eased = Math.max(0.0f, Math.min(1.0f, Math.pow(fraction.toDouble(), 3.0).toFloat()))
                    // Incremented before writing, so the loop fills slots 1 through 8 and leaves
                    // slot 0 as the transparent start.
                    step++
                    colors[step] = Color.argb((alpha * eased).toInt(), red, green, blue)
                    positions[step] = 0.75f * fraction + 0.25f
                }
                // At -45 degrees, dx = cos ≈ 0.707 and dy = sin ≈ -0.707.
                val angle = Math.toRadians(-45.0)
                val dx = Math.cos(angle).toFloat()
                val dy = Math.sin(angle).toFloat()
                paintDrawable.shaderFactory = DiagonalGradientFactory(dx, dy, colors, positions)
                gradientCache.put(cacheKey, gradient)
            }
            badgeBackground.background = gradient

            // The badge icon is tinted with the same 80 percent alpha color that the background
            // was contrasted against.
            val badgeIcon = BitmapLoader.tint(
                context.getDrawable(R.drawable.ic_ip_act_niagara_pro),
                badgeColor
            )

            val tinted = BadgeIconDrawable.fromDrawable(badgeIcon, context)

            holder.proBadgeIcon.setImageDrawable(tinted)
        }
    }
}
