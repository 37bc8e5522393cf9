package app.audio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in a text, sized to the text height times the scale, and centred on the line when asked. */
public final class CenteredImageSpan extends ImageSpan {
    public final float scale;
    public final boolean centered;

    public CenteredImageSpan(Drawable drawable, float scale, boolean centered) {
        super(drawable);
        this.scale = scale;
        this.centered = centered;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, 40px text at scale 0.5 gives a 20px square icon.
        int size = Math.round(paint.getTextSize() * scale);
        // The bounds are set here because draw reads their height.
        getDrawable().setBounds(0, 0, size, size);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        // For example, top 0, bottom 60 and height 20 give dy 20 when centred, and 40 when aligned
        // to the bottom.
        float dy = centered ? top + (bottom - top - height) / 2f : bottom - height;
        // save and restore keep the translation off the rest of the line.
        canvas.save();
        canvas.translate(x, dy);
        drawable.draw(canvas);
        canvas.restore();
    }
}
