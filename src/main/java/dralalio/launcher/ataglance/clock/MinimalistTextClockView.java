/*
 * Draws a large bold text centred in the view, erases a horizontal band across its middle, and
 * draws a smaller text centred inside that band. The smaller text is built by joining
 * innerTextSegments with three spaces, and the band's height comes from the inner paint's digit
 * height plus innerTextPadding above and below. updateText measures both texts into contentWidth
 * and contentHeight, which onMeasure turns into the view's size, and onDraw recomputes the large
 * text's bounds on every frame. Each setter stores its value or typeface and then calls
 * updateText.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.audio.CollectionUtils;
import app.audio.ActionRouter;
import app.audio.MinimalistClockCompanion;

import dralalio.launcher.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 太字のテキストの中央を帯状にくり抜き、そこに細字のテキストを表示する時計
 */
public final class MinimalistTextClockView extends View {
    public static final MinimalistClockCompanion Companion = new MinimalistClockCompanion();

    /** 太字のフォントで表示するテキスト */
    public String backgroundText = "";

    /**
     * 細字のフォントで表示するテキスト。複数の要素に分けることができる。
     * @see CollectionUtils#joinToString
     */
    public List innerTextSegments = CollectionsKt.emptyList();

    /**
     * The joined form of innerTextSegments, rebuilt only by setInnerTextSegments; this is the
     * string actually measured and drawn.
     */
    public String innerText = "";
    public final Paint backgroundPaint;
    public final Paint innerTextPaint;
    /**
     * Draws with PorterDuff CLEAR, so the band it fills becomes fully transparent instead of being
     * painted.
     */
    public final Paint clearPaint;
    public final Rect backgroundBounds;
    public final Rect innerBounds;
    /**
     * Extra space above and below the inner text's digit height inside the erased band.
     */
    public final float innerTextPadding;
    /**
     * Widest of the two texts and the large text's font height, in unrounded pixels; onMeasure
     * rounds them up.
     */
    public float contentWidth;
    public float contentHeight;

    public MinimalistTextClockView(
        Context context,
        AttributeSet attrs
    ) {
        super(context, attrs, 0, 0);
        final Paint backgroundPaint = new Paint();
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setAntiAlias(true);
        this.backgroundPaint = backgroundPaint;

        final Paint innerTextPaint = new Paint();
        innerTextPaint.setTextAlign(Paint.Align.CENTER);
        innerTextPaint.setAntiAlias(true);
        // Spacing is given in ems, so 0.3 adds three tenths of the text size between the inner
        // letters.
        innerTextPaint.setLetterSpacing(0.3f);
        this.innerTextPaint = innerTextPaint;

        // With its own hardware layer, the CLEAR band erases only this view's drawing, so whatever
        // lies behind the view shows through the gap.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MinimalistTextClockView, 0, 0);
        try {
            // Both texts share one colour, white unless the attribute sets another.
            final int color = array.getColor(R.styleable.MinimalistTextClockView_textColor, Color.WHITE);
            this.backgroundPaint.setColor(color);
            this.innerTextPaint.setColor(color);

            final float defaultBackgroundTextSize = array.getResources()
                .getDimension(R.dimen.minimalist_clock_default_background_text_size);
            final float backgroundTextSize = array.getDimension(R.styleable.MinimalistTextClockView_backgroundTextSize, defaultBackgroundTextSize);
            this.backgroundPaint.setTextSize(backgroundTextSize);

            final float defaultInnerTextSize = array.getResources()
                .getDimension(R.dimen.minimalist_clock_default_inner_text_size);
            final float innerTextSize = array.getDimension(R.styleable.MinimalistTextClockView_innerTextSize, defaultInnerTextSize);
            this.innerTextPaint.setTextSize(innerTextSize);

            final float defaultInnerTextPadding = array.getResources()
                .getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical);
            this.innerTextPadding = array.getDimension(R.styleable.MinimalistTextClockView_innerTextPadding, defaultInnerTextPadding);
        } finally {
            array.recycle();
        }

        this.clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.backgroundBounds = new Rect();
        this.innerBounds = new Rect();

        // Sets the content size before the first measure pass, from the empty default texts.
        this.updateText();

    }

    public final String getBackgroundText() {
        return this.backgroundText;
    }

    public final Typeface getBigBackgroundTypeface() {
        return this.backgroundPaint.getTypeface();
    }

    /**
     * Returns the list as it was passed to setInnerTextSegments, not the joined innerText.
     */
    public final List<CharSequence> getInnerTextSegments() {
        return this.innerTextSegments;
    }

    public final Typeface getInnerTextTypeface() {
        return this.innerTextPaint.getTypeface();
    }

    /**
     * Order matters: the large text is drawn first, the band then erases its middle, and the inner
     * text is drawn last so it is not erased; with an inner digit height of 30, a padding of 6 and
     * a canvas height of 200, the band runs from 79 to 121.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 太い文字
        final String bigText = this.backgroundText;
        final Paint bigPaint = this.backgroundPaint;
        final Rect bigBounds = this.backgroundBounds;
        // The bounds are taken again on every draw, so the vertical centring follows the current
        // text and typeface.
        bigPaint.getTextBounds(
            /* text = */ bigText,
            /* start = */ 0,
            /* end = */ bigText.length(),
            /* bounds = */ bigBounds
        );
        // With centre alignment, x is the text's midpoint; bounds are measured from the baseline,
        // so an exactCenterY of -40 on a 200-high canvas puts the baseline at 140 and the glyph
        // centre at 100.
        canvas.drawText(
            /* text = */ bigText,
            /* x = */ canvas.getWidth() / 2.0F,
            /* y = */ (canvas.getHeight() / 2.0F) - bigBounds.exactCenterY(),
            /* paint = */ bigPaint
        );

        // 太い文字から細い文字をくり抜く
        canvas.drawRect(
            /* left = */ 0.0F,
            /* top = */ canvas.getHeight() / 2.0F - (this.innerBounds.height() / 2.0F + innerTextPadding),
            /* right = */ canvas.getWidth(),
            /* bottom = */ this.innerBounds.height() / 2.0F + innerTextPadding + canvas.getHeight() / 2.0F,
            /* paint = */ this.clearPaint
        );

        // 細い文字
        canvas.drawText(
            /* text = */ this.innerText,
            /* x = */ canvas.getWidth() / 2.0F,
            /* y = */ (canvas.getHeight() / 2.0F) - this.innerBounds.exactCenterY(),
            /* paint = */ this.innerTextPaint
        );
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each size is rounded up, padded, raised to the suggested minimum and then limited by the
        // parent's spec.
        final int contentWidth = (int) Math.ceil(this.contentWidth);
        final int expectedWidth = getPaddingStart() + contentWidth + getPaddingEnd();
        final int contentHeight = (int) Math.ceil(this.contentHeight);
        final int expectedHeight = getPaddingTop() + contentHeight + getPaddingBottom();
        this.setMeasuredDimension(
            /* measuredWidth = */ View.resolveSizeAndState(
                /* size = */ Math.max(expectedWidth, getSuggestedMinimumWidth()),
                /* measureSpec = */ widthMeasureSpec,
                /* childMeasuredState = */ 0
            ),
            /* measuredHeight = */ View.resolveSizeAndState(
                /* size = */ Math.max(expectedHeight, getSuggestedMinimumHeight()),
                /* measureSpec = */ heightMeasureSpec,
                /* childMeasuredState = */ 0
            )
        );
    }

    public final void updateText() {
        // テキストの幅と高さを計算する
        final String bigText = this.backgroundText;
        final Paint bigPaint = this.backgroundPaint;
        final float bigTextWidth = bigPaint.measureText(bigText);
        final String innerText = this.innerText;
        final Paint innerPaint = this.innerTextPaint;
        // The band is sized from the digits "12345" rather than the current inner text, so its
        // height stays the same whichever letters the text contains.
        final float innerTextWidth = innerPaint.measureText(innerText);
        // 数字の高さで細い文字の範囲を測る
        innerPaint.getTextBounds(
            /* text = */ "12345",
            /* start = */ 0,
            /* end = */ 5,
            /* bounds = */ this.innerBounds
        );

        // Both texts are centred horizontally, so the wider one decides the width.
        final float currentContentWidth = Math.max(bigTextWidth, innerTextWidth);
        final Paint.FontMetrics metrics = bigPaint.getFontMetrics();
        // Uses the large paint's font ascent and descent rather than the glyphs, e.g. an ascent of
        // -90 and a descent of 25 give 115, so the height does not change as the digits change.
        final float currentContentHeight = metrics.descent - metrics.ascent;
        if (currentContentWidth == this.contentWidth && currentContentHeight == this.contentHeight) {
            // 変化なし: the size stays, but the new text is drawn.
            this.invalidate();
            return;
        }
        this.contentWidth = currentContentWidth;
        this.contentHeight = currentContentHeight;

        // A new size needs a measure pass; invalidate also redraws the new text.
        this.requestLayout();
        this.invalidate();
    }

    public final void setBackgroundText(String value) {
        // There is no equality check, so setting the same text still measures it again and
        // redraws.
        this.backgroundText = value;

        this.updateText();
    }

    public final void setBigBackgroundTypeface(Typeface value) {
        this.backgroundPaint.setTypeface(value);
        this.updateText();
    }

    public final void setInnerTextSegments(List<? extends CharSequence> value) {
        this.innerTextSegments = value;

        // Segments are joined with three spaces between them and no prefix or postfix, and the
        // result replaces innerText before it is measured.
        this.innerText = CollectionUtils.joinToString(
            /* value = 入力値 */ value,
            /* separator = */ "   ",
            /* prefix = */ null,
            /* postfix = */ null,
            /* transform = */ new ActionRouter(16),
            30
        );

        this.updateText();
    }

    public final void setInnerTextTypeface(Typeface value) {
        // Only the inner paint changes, but its digit height and text width are measured again.
        this.innerTextPaint.setTypeface(value);
        this.updateText();
    }
}
