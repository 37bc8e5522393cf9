/*
 * Popup menu view that builds hover-aware popup views and forwards their clicks and hovers to an
 * optional listener. Its views report hovers back to this object, which passes them on. A static
 * initializer looks up PopupWindow's setTouchModal method by reflection once, at class load.
 */
package app.audio;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupView extends PopupViewBase implements MenuItemListener {
    /**
     * Null on API levels above 28 or when the lookup fails, so callers must check for null before
     * invoking it.
     */
    public static final Method setTouchModalMethod;
    /**
     * May be null, in which case clicks and hovers are dropped.
     */
    public MenuItemListener listener;

    public MenuPopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final PopupView createView(Context context, boolean attachToBottom) {
        HoverPopupView view = new HoverPopupView(context, attachToBottom);
        // The view reports hovers back to this object, which relays them through onHover to the
        // listener.
        view.setHoverListener(this);
        return view;
    }

    @Override
    public final void onItemClick(PopupMenu menu, MenuItem item) {
        // Reading the field once into a local means the null check and the call use the same
        // reference even if the field changes between them.
        MenuItemListener l = this.listener;
        if (l != null) {
            l.onItemClick(menu, item);
        }
    }

    @Override
    public final void onHover(PopupMenu menu, HoverEvent event) {
        MenuItemListener l = this.listener;
        if (l != null) {
            l.onHover(menu, event);
        }
    }

    static {
        Method method;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } else {
                method = null;
            }
        } catch (NoSuchMethodException e) {
            method = null;
        }
        setTouchModalMethod = method;
    }
}
