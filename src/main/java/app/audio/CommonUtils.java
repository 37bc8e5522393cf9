package app.audio;

import android.widget.EditText;

/** Helpers shared by the app: the text of a field, and the update component built once. */
public final class CommonUtils {
    /** The component that serves the app-update manager, created on first use. */
    public static ComponentHolder componentHolder;

    /**
     * Only statics; componentHolder stays null until something assigns it.
     */
    private CommonUtils() {
    }

    /** The field's text as a string. */
    public static String textOf(EditText field) {
        return field.getText().toString();
    }
}
