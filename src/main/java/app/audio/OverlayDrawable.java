/*
 * Drawable that paints an overlay drawable on top of a base drawable; size queries come from the
 * base alone, while alpha and colour filter are forwarded to both.
 */
package app.audio;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.math.MathKt;

public final class OverlayDrawable extends Drawable {

   public static final OverlayCompanion Companion = new OverlayCompanion();

   public final Drawable base;
   public final Drawable overlay;
   public final float overlayScale;

   public OverlayDrawable(Drawable base, Drawable overlay) {
       this.base = base;
       this.overlay = overlay;
       // The overlay's side is this fraction of the bounds width.
       this.overlayScale = 0.444F;
   }

   @Override
   public final void draw(Canvas canvas) {
       this.base.draw(canvas);
       // Overlay is drawn second so it paints over the base.
       this.overlay.draw(canvas);
   }

   @Override
   public final int getIntrinsicHeight() {
       return this.base.getIntrinsicHeight();
   }

   @Override
   public final int getIntrinsicWidth() {
       return this.base.getIntrinsicWidth();
   }

   @Override
   public final int getMinimumHeight() {
       return this.base.getMinimumHeight();
   }

   @Override
   public final int getMinimumWidth() {
       return this.base.getMinimumWidth();
   }

   @Override
   public final int getOpacity() {
       // Translucent, so callers do not treat the combined image as opaque.
       return PixelFormat.TRANSLUCENT;
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
       super.onBoundsChange(bounds);
       // The base always fills the whole bounds; super is called first so the parent records the
       // new bounds.
       this.base.setBounds(bounds);
       // The overlay is a square in the bottom-right corner, sized relative to the base width
       int overlaySize = MathKt.roundToInt(bounds.width() * this.overlayScale);
       Rect rect = new Rect();
       rect.left  = bounds.right - overlaySize;
       rect.top  =bounds.bottom - overlaySize;
       rect.right = bounds.right;
       rect.bottom = bounds.bottom;

       this.overlay.setBounds(rect);
   }

   @Override
   public final void setAlpha(int alpha) {
       this.base.setAlpha(alpha);
       this.overlay.setAlpha(alpha);
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
       this.base.setColorFilter(colorFilter);
       this.overlay.setColorFilter(colorFilter);
   }



}
