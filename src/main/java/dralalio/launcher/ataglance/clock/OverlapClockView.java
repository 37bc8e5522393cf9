/*
 * Renders the time as a five-character "HH:mm" string built as two vector paths, so the first
 * digit of the hours and of the minutes is pulled under the digit after it. Each change of time,
 * typeface or hour format reruns updatePaths. That method recomputes the text bounds and per-glyph
 * offsets, rebuilds both paths, then either requests layout or invalidates. onMeasure and onDraw
 * read the same bounds and offsets, so they always see the last rebuild. Colours are resolved
 * separately from the drawable state and applied to the two fill paints.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.audio.OverlapClockCompanion;
import app.audio.CoroutineHelpers;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * This clock draws the time with the first digit of the hours and of the minutes
 * overlapping the digit after it, cut out along the overlapping glyphs.
 */
public final class OverlapClockView extends View {

    public static final OverlapClockCompanion Companion = new OverlapClockCompanion();

    /**
     * Starts at the epoch in UTC, so the first rebuild draws "00:00" until a real time is set.
     */
    public LocalDateTime time;
    public ColorStateList hourColor;
    public ColorStateList minuteColor;
    public boolean use24HourFormat;

    /**
     * Set only by updatePaths; always "HH:mm", so five glyphs, which matches the sizes of both
     * glyph arrays.
     */
    public String timeText;
    public final Rect textBounds;

    public final Paint hourPaint;

    public final Paint minutePaint;

    public final Paint outlinePaint;

    public final float[] glyphWidths;

    /**
     * Entry i holds the x position of glyph i's right edge after the overlap pulls, and glyph i
     * starts at entry i - 1.
     */
    public final float[] glyphOffsets;

    public final Path hourPath;

    public final Path minutePath;

    public OverlapClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
        use24HourFormat = true;
        timeText = "";
        textBounds = new Rect();
        glyphWidths = new float[5];
        glyphOffsets = new float[5];
        hourPath = new Path();
        minutePath = new Path();

        hourPaint = new Paint();
        hourPaint.setAntiAlias(true);
        hourPaint.setStyle(Paint.Style.FILL);

        minutePaint = new Paint();
        minutePaint.setAntiAlias(true);
        minutePaint.setStyle(Paint.Style.FILL);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        // Fill plus stroke makes the fill path of a glyph outline grow by the cutout stroke, which
        // is what carves the gap around overlapping digits.
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.overlapClock, 0, 0);
        try {
            hourColor = a.getColorStateList(R.styleable.overlapClock_overlapClockHourColor);
            minuteColor = a.getColorStateList(R.styleable.overlapClock_overlapClockMinuteColor);
            updateColors();

            float textSize = a.getDimension(R.styleable.overlapClock_overlapClockTextSize,
                    a.getResources().getDimension(R.dimen.overlap_clock_default_text_size));
            hourPaint.setTextSize(textSize);
            minutePaint.setTextSize(textSize);
            // All three paints share one size so the cutout outline lines up with the glyphs it is
            // taken from.
            outlinePaint.setTextSize(textSize);

            int shadowColor = a.getColor(R.styleable.overlapClock_overlapClockShadowColor, Color.TRANSPARENT);
            // A shadow is added only when a non-transparent shadow colour is set, and only to the
            // two fill paints.
            if (shadowColor != Color.TRANSPARENT) {
                float dx = a.getFloat(R.styleable.overlapClock_overlapClockShadowDx, 0f);
                float dy = a.getFloat(R.styleable.overlapClock_overlapClockShadowDy, 0f);
                float radius = a.getFloat(R.styleable.overlapClock_overlapClockShadowRadius, 0f);
                hourPaint.setShadowLayer(radius, dx, dy, shadowColor);
                minutePaint.setShadowLayer(radius, dx, dy, shadowColor);
            }

            float outlineWidth = a.getDimension(R.styleable.overlapClock_overlapClockCutout, a.getResources()
                    .getDimension(R.dimen.overlap_clock_default_cutout));
            outlinePaint.setStrokeWidth(outlineWidth);
        } finally {
            a.recycle();
        }

        // Layout params are not yet attached here, so this first rebuild ends in invalidate rather
        // than requestLayout.
        updatePaths();
    }

    private int getInnerWidth() {
        if (glyphOffsets.length == 0)
            throw new NoSuchElementException("Array is empty.");
        // The last offset is the total advance of the text after the pulls, used as the content
        // width.
        return (int) glyphOffsets[glyphOffsets.length - 1];
    }

    private int getInnerHeight() {
        return textBounds.height();
    }

    public void updateColors() {
        // With no colour list from the attributes, the theme's colorAccent is used for that part.
        int colorForHour = hourColor != null ? hourColor.getColorForState(getDrawableState(),
                hourColor.getDefaultColor()) : CoroutineHelpers.resolveAttrColor(
                getContext(), android.R.attr.colorAccent, null, 6);
        hourPaint.setColor(colorForHour);

        int colorForMinute = minuteColor != null ? minuteColor.getColorForState(getDrawableState(),
                minuteColor.getDefaultColor()) : CoroutineHelpers.resolveAttrColor(
                getContext(), android.R.attr.colorAccent, null, 6);
        minutePaint.setColor(colorForMinute);
    }

    @Override
    public void drawableStateChanged() {
        // Colours are re-picked for the new state, such as pressed or focused, and a redraw shows
        // them.
        super.drawableStateChanged();
        updateColors();
        invalidate();
    }

    public LocalDateTime getTime() {
        return time;
    }

    public void setTime(LocalDateTime value) {
        // Equal times skip the rebuild, so a setter called often with an unchanged value costs
        // nothing.
        if (!Intrinsics.areEqual(time, value)) {
            time = value;
            updatePaths();
        }
    }

    public Typeface getTypeface() {
        return hourPaint.getTypeface();
    }

    public void setTypeface(Typeface value) {
        // The typeface is always applied to all three paints and the paths are always rebuilt,
        // even when it is unchanged.
        hourPaint.setTypeface(value);
        minutePaint.setTypeface(value);
        outlinePaint.setTypeface(value);

        updatePaths();
    }

    public void set24HourFormat(boolean value) {
        if (use24HourFormat != value) {
            use24HourFormat = value;

            updatePaths();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getInnerWidth() + getPaddingLeft() + getPaddingRight();
        int height = getInnerHeight() + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void updatePaths() {
        int oldInnerWidth = getInnerWidth();
        int oldInnerHeight = getInnerHeight();

        // In 12-hour mode hours run 1 to 12, so 13:05 gives "01:05" and 00:30 gives "12:30".
        int hour = use24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        int minute = time.getMinute();
        timeText = String.format("%02d:%02d", hour, minute);

        int length = timeText.length();
        Rect bounds = textBounds;
        Paint paint = hourPaint;
        paint.getTextBounds(timeText, 0, length, bounds);

        float[] widths = glyphWidths;
        paint.getTextWidths(timeText, widths);

        float width = 0f;
        // The first digit of the hours and of the minutes is pulled
        // into the digit after it so that the two overlap.
        float spacing = paint.getLetterSpacing();
        for (int i = 0; i < widths.length; i++) {
            float charWidth = widths[i];
            width += charWidth;
            // Indices 0 and 3 are the first hour and minute digits. With 50px digits and no letter
            // spacing, index 0 ends at 50 - (50 + 50) * 0.16 = 34, so the next digit overlaps by
            // 16px.
            if (i % 3 == 0 && i + 1 < widths.length)
                width -= spacing + (charWidth + widths[i + 1]) * 0.16f;

            glyphOffsets[i] = width;
        }

        Path hours = hourPath;
        hours.rewind();

        Path minutes = minutePath;
        minutes.rewind();

        Path glyphPath = new Path();

        for (int i = 0, len = timeText.length(); i < len; ) {
            int next = i + 1;
            float start = i == 0 ? 0f : glyphOffsets[i - 1];
            // Each glyph is drawn separately at its own start offset, with the text height used as
            // the baseline.
            hourPaint.getTextPath(timeText, i, next, start, getInnerHeight(), glyphPath);

            // Indices 0 and 3 go into hourPath, and the other glyphs, including the colon, go into
            // minutePath.
            if (i % 3 == 0) {
                hours.op(glyphPath, Path.Op.UNION);
            } else {
                minutes.op(glyphPath, Path.Op.UNION);
            }

            i = next;
        }

        // Cut the outline of the overlapping glyphs out of the first digits.
        outlinePaint.getFillPath(minutes, glyphPath);
        // Removing the widened outline of minutePath leaves a gap of the cutout width wherever a
        // leading digit sits under the next one.
        hours.op(glyphPath, Path.Op.DIFFERENCE);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null && (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            // With wrap_content, a size change needs a new measure pass; otherwise only a redraw
            // is needed.
            if (getInnerWidth() != oldInnerWidth || getInnerHeight() != oldInnerHeight) {
                requestLayout();
                return;
            }
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getInnerWidth();
        int height = getInnerHeight();

        int extraWidth = getWidth() - getPaddingLeft() - width - getPaddingRight();
        int extraHeight = getHeight() - getPaddingTop() - height - getPaddingBottom();

        // Any space beyond the padded content is split evenly, which centres the time in the view.
        canvas.translate(getPaddingLeft() + extraWidth / 2f, getPaddingTop() + extraHeight / 2f);

        // hourPath is drawn first and minutePath over it, though the cutout already keeps them
        // from touching.
        canvas.drawPath(hourPath, hourPaint);
        canvas.drawPath(minutePath, minutePaint);
    }
}
