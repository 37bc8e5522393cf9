/*
 * Shows a clock with the hours in large text and the minutes in smaller text to their right,
 * shifted down by a configurable offset. The constructor reads colours, text sizes, gap, offset
 * and an optional shadow from XML attributes into the two paints and fields, then calls
 * updateText. updateText turns `time` into two-digit strings, measures them into hoursBounds and
 * minutesBounds, and derives contentWidth and contentHeight. onMeasure adds padding to those
 * values and onDraw places both strings from the same bounds. Every setter that changes what is
 * shown ends in updateText, which decides between relayout and a plain redraw.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.audio.ShadowStyle;
import app.audio.CoroutineHelpers;
import app.audio.PaintShadowUtil;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * 時間を大きく、分を小さく横に並べて表示する時計
 */
public final class BigSmallClockView extends View {
    /**
     * Starts at the epoch, 1970-01-01T00:00 UTC, so the view shows "00" and "00" until setTime is
     * called.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);

    // 24時間表記にするかどうか
    public boolean use24HourFormat = true;

    // 時間のテキスト
    public String hoursText = "";

    // 分のテキスト
    public String minutesText = "";

    // 時間のテキストの幅と高さを算出するためのもの
    public final Rect hoursBounds = new Rect();

    // 分のテキストの幅と高さを算出するためのもの
    public final Rect minutesBounds = new Rect();

    /**
     * Hours and minutes each have their own paint so size and colour can differ, while the shadow
     * and typeface setters always change both together.
     */
    public final Paint hoursPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint minutesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 時間のテキストと分のテキストの間の水平方向の隙間
    public float horizontalGap;

    // 分のテキストが時間のテキストに対してどのくらい下にずらすか
    public float verticalOffset;

    /**
     * Content size in pixels without padding, rounded to whole pixels by updateText; onMeasure
     * adds the padding.
     */
    public int contentWidth;

    public int contentHeight;

    /**
     * Both attribute sets are read here, and the TypedArray is recycled in the finally block even
     * if the size check throws.
     */
    public BigSmallClockView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // The resolved theme colour is only the default for the two colour attributes below; an
        // explicit attribute value overrides it.
        final int fallbackColor = CoroutineHelpers.resolveAttrColor(context, R.attr.onWallpaperColor, null, 6);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BigSmallClockView, 0, 0);
        try {
            hoursPaint.setColor(array.getColor(R.styleable.BigSmallClockView_bigSmallClockHoursColor, fallbackColor));
            minutesPaint.setColor(array.getColor(R.styleable.BigSmallClockView_bigSmallClockMinutesColor, fallbackColor));

            final float defaultHoursTextSize = array.getResources()
                .getDimension(R.dimen.big_small_clock_default_hours_text_size);
            final float hoursTextSize = array.getDimension(R.styleable.BigSmallClockView_bigSmallClockHoursTextSize, defaultHoursTextSize);

            final float defaultMinutesTextSize = array.getResources()
                .getDimension(R.dimen.big_small_clock_default_minutes_text_size);
            final float minutesTextSize = array.getDimension(R.styleable.BigSmallClockView_bigSmallClockMinutesTextSize, defaultMinutesTextSize);
            // Keeps the minutes no larger than the hours; contentHeight is taken from the hours
            // bounds plus verticalOffset only, so the minutes glyphs must not reach above the
            // hours glyphs.
            if (!(hoursTextSize >= minutesTextSize)) {
                throw new IllegalArgumentException(
                    "BigSmall clock style does not support hours text smaller than minutes text");
            }
            hoursPaint.setTextSize(hoursTextSize);
            minutesPaint.setTextSize(minutesTextSize);

            final float defaultHorizontalGap = array.getResources()
                .getDimension(R.dimen.big_small_clock_default_horizontal_gap);
            this.horizontalGap = array.getDimension(R.styleable.BigSmallClockView_bigSmallClockHorizontalGap, defaultHorizontalGap);

            final float defaultVerticalOffset = array.getResources()
                .getDimension(R.dimen.big_small_clock_default_vertical_offset);
            this.verticalOffset = array.getDimension(R.styleable.BigSmallClockView_bigSmallClockOffsetVertical, defaultVerticalOffset);

            // デフォルトは無効
            final int shadowColor = array.getColor(R.styleable.BigSmallClockView_bigSmallClockShadowColor, Color.TRANSPARENT);
            // A shadow is set only when the colour attribute is present and not fully transparent;
            // dx, dy and radius default to 0 and are applied identically to both paints.
            if (shadowColor != 0) {
                final float dx = array.getFloat(R.styleable.BigSmallClockView_bigSmallClockShadowDx, 0f);
                final float dy = array.getFloat(R.styleable.BigSmallClockView_bigSmallClockShadowDy, 0f);
                final float radius = array.getFloat(R.styleable.BigSmallClockView_bigSmallClockShadowRadius, 0f);
                hoursPaint.setShadowLayer(
                    /* radius = */ radius,
                    /* dx = */ dx,
                    /* dy = */ dy,
                    /* color = */ shadowColor
                );
                minutesPaint.setShadowLayer(
                    /* radius = */ radius,
                    /* dx = */ dx,
                    /* dy = */ dy,
                    /* color = */ shadowColor
                );
            }
        } finally {
            array.recycle();
        }

        // Fills in the texts, bounds and content size before the first measure pass; at this point
        // the view has no layout params yet, so updateText ends with invalidate.
        this.updateText();
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    /**
     * Reading from the hours paint is enough because setTypeface always sets the same typeface on
     * both paints.
     */
    public final Typeface getTypeface() {
        return this.hoursPaint.getTypeface();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both texts share one baseline at the bottom of the hours glyph box, e.g. paddingTop 8
        // and an hours height of 100 give 108; the minutes start hoursBounds.width() plus
        // horizontalGap to the right and sit verticalOffset lower.
        final float baselineY = getPaddingTop() + this.hoursBounds.height();
        // 時間のテキスト
        canvas.drawText(
            /* text = */ this.hoursText,
            /* x = */ getPaddingLeft(),
            /* y = */ baselineY,
            /* paint = */ this.hoursPaint
        );

        // 分
        canvas.drawText(
            /* text = */ this.minutesText,
            /* x = */ this.hoursBounds.width() + getPaddingLeft() + horizontalGap,
            /* y = */ baselineY + this.verticalOffset,
            /* paint = */ this.minutesPaint
        );
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the padded size unless the parent limits it, e.g. padding 4 + 200 + 4
        // = 208 becomes 150 under an AT_MOST 150 spec and becomes the spec size under EXACTLY.
        final int expectedWidth = getPaddingLeft() + this.contentWidth + getPaddingRight();
        final int expectedHeight = getPaddingTop() + this.contentHeight + getPaddingBottom();
        this.setMeasuredDimension(
            /* measuredWidth = */ View.resolveSize(expectedWidth, widthMeasureSpec),
            /* measuredHeight = */ View.resolveSize(expectedHeight, heightMeasureSpec)
        );
    }

    public final void updateText() {
        // 変更前の幅と高さ
        final int oldContentWidth = this.contentWidth;
        final int oldContentHeight = this.contentHeight;

        // In 24-hour mode 21:05 gives "21"; otherwise CLOCK_HOUR_OF_AMPM gives "09", and midnight
        // gives "12" instead of "00"; the minutes are always padded to two digits, e.g. "05".
        this.hoursText = String.format("%02d", Arrays.copyOf(new Object[]{
            this.use24HourFormat
                ? Integer.valueOf(this.time.getHour())
                : Integer.valueOf(this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM))
        }, 1));
        this.minutesText = String.format("%02d", Arrays.copyOf(new Object[]{
            Integer.valueOf(this.time.getMinute())
        }, 1));
        // 時間のテキストの幅と高さを算出する
        this.hoursPaint.getTextBounds(
            /* text = */ this.hoursText,
            /* start = */ 0,
            /* end = */ this.hoursText.length(),
            /* bounds = */ this.hoursBounds
        );
        // 分のテキストの幅と高さを算出する
        this.minutesPaint.getTextBounds(
            /* text = */ this.minutesText,
            /* start = */ 0,
            /* end = */ this.minutesText.length(),
            /* bounds = */ this.minutesBounds
        );

        // Example: an hours height of 100 and a verticalOffset of 12.4 give 112.4, which rounds to
        // 112; the width adds both text widths and the gap.
        this.contentHeight = MathKt.roundToInt(this.hoursBounds.height() + this.verticalOffset);
        this.contentWidth = MathKt.roundToInt(this.minutesBounds.width() + this.hoursBounds.width() + this.horizontalGap);

        // A relayout is requested only when the parent sizes this view by its content in at least
        // one direction and the content size actually changed; with fixed sizes the new text is
        // only redrawn.
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.WRAP_CONTENT) && (oldContentWidth != this.contentWidth || oldContentHeight != this.contentHeight)) {
            // 変更後の幅か高さが変わっている場合は再描画しない。
            // しかしその場合は requestLayout を呼ぶ必要がある。

            this.requestLayout();
            return;
        }
        // Reached when the content size is unchanged, when no dimension is WRAP_CONTENT, or before
        // layout params exist.
        this.invalidate();
    }

    public final void set24HourFormat(boolean enabled) {
        // Skipping an unchanged value avoids re-measuring the text and a possible relayout.
        if (this.use24HourFormat == enabled) {
            return;
        }
        this.use24HourFormat = enabled;
        this.updateText();
    }

    public final void setShadow(ShadowStyle shadow) {
        // The current shadow is read back from the hours paint only, because this method and the
        // constructor always give both paints the same shadow.
        if (PaintShadowUtil.getShadow(this.hoursPaint).equals(shadow)) {
            return;
        }
        if (shadow.color == Color.TRANSPARENT) {
            // 無効にする
            this.hoursPaint.clearShadowLayer();
        } else {
            this.hoursPaint.setShadowLayer(
                /* radius = */ shadow.radius,
                /* dx = */ shadow.dx,
                /* dy = */ shadow.dy,
                /* color = */ shadow.color
            );
        }

        if (shadow.color == Color.TRANSPARENT) {
            // 無効にする
            this.minutesPaint.clearShadowLayer();
        } else {
            this.minutesPaint.setShadowLayer(
                /* radius = */ shadow.radius,
                /* dx = */ shadow.dx,
                /* dy = */ shadow.dy,
                /* color = */ shadow.color
            );
        }
        // A shadow does not change the measured text bounds, so only a redraw is needed and
        // updateText is not called.
        this.invalidate();
    }

    public final void setTime(LocalDateTime time) {
        // Equal times are ignored, so calling this with the same value on every tick costs no
        // measuring or redraw.
        if (Intrinsics.areEqual(this.time, time)) {
            return;
        }
        this.time = time;
        this.updateText();
    }

    public final void setTypeface(Typeface typeface) {
        this.hoursPaint.setTypeface(typeface);
        this.minutesPaint.setTypeface(typeface);
        // New glyphs change the text bounds, so the content size is measured again.
        this.updateText();
    }
}
