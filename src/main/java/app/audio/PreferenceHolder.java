package app.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of one settings row. */
public final class PreferenceHolder extends RecyclerView.ViewHolder {
    /**
     * Holds just the row's view; no child views are looked up here.
     */
    public PreferenceHolder(View itemView) {
        super(itemView);
    }
}
