/*
 * Declares the calls a popup list window exposes: sizing, offset, background, animation style,
 * adapter, prompt and title. It also declares dismissal and a showing check.
 */
package app.audio;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowApi {
    CharSequence getTitle();

    int getWidth();

    void setAdapter(ListAdapter listAdapter);

    void setAnimationStyle(int i);

    void setBackgroundDrawable(Drawable drawable);

    void setHeight(int i);

    /**
     * Takes two offsets, in the order the implementation defines.
     */
    void setOffset(int i, int i2);

    void setPrompt(CharSequence charSequence);

    void setWidth(int i);

    void dismiss();

    int getHeight();

    Drawable getBackground();

    boolean isShowing();
}
