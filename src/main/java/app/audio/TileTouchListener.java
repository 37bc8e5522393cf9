package app.audio;

import android.view.View;

/** The touch handling of a home tile. */
public interface TileTouchListener extends View.OnTouchListener {
}
