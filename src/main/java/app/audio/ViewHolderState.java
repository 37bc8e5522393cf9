package app.audio;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** The views of a panel that shows a list: its content view, the list's adapter and its RecyclerView. */
public final class ViewHolderState {
    /** An adapter whose items are set as a whole (null for none). */
    public interface ItemAdapter {
        /**
         * Replaces the whole list rather than changing single items.
         */
        void setItems(List<?> items);
    }

    public final View contentView;
    public final ItemAdapter itemAdapter;
    public final RecyclerView recyclerView;

    /**
     * All three are fixed at construction; none is checked for null.
     */
    public ViewHolderState(View contentView, ItemAdapter itemAdapter, RecyclerView recyclerView) {
        this.contentView = contentView;
        this.itemAdapter = itemAdapter;
        this.recyclerView = recyclerView;
    }
}
