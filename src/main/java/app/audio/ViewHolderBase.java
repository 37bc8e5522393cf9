package app.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the app's list view holders: a RecyclerView holder of one item view. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        // RecyclerView rejects a null itemView with an exception.
        super(itemView);
    }
}
