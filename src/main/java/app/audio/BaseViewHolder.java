package app.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the launcher's list holders: a RecyclerView holder of one item view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * RecyclerView keeps the item view and exposes it as itemView.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
