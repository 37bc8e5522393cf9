package app.audio;

import android.view.View;

/** The row that shows a search result. */
public final class ViewHolder {
    /**
     * The row's root view, set once.
     */
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
