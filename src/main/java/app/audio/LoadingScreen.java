package app.audio;

import android.view.View;

/** A loading screen: its root view holds the loading animation. */
public final class LoadingScreen {
    /**
     * Final: the screen keeps one root view for its whole life.
     */
    public final View rootView;

    public LoadingScreen(View rootView) {
        this.rootView = rootView;
    }
}
