/*
 * Static wrappers that forward to the View window-insets methods and return the View's result
 * unchanged.
 */
package app.audio;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
