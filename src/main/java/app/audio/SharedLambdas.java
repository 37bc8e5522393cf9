package app.audio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/** Small functions by kind: 4 writes a byte as two hex digits, 6 opens the learn-more page. */
public final class SharedLambdas implements Function1<Object, CharSequence> {
    public final int kind;

    public SharedLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object object) {
        if (kind == 4) {
            // Lowercase and zero-padded: byte 10 gives "0a" and byte -1 gives "ff". The argument
            // must be a Byte.
            return String.format("%02x", (Byte) object);
        }
        // Every kind other than 4 is treated as a tap on a view and returns null.
        View view = (View) object;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.learn_more_url)));
        view.getContext().startActivity(intent);
        return null;
    }
}
