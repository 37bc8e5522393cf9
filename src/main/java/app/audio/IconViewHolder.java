/*
 * Takes an item view and looks up its icon ImageView once in the constructor, so callers reuse
 * that reference.
 */
package app.audio;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * ViewHolder holding an icon image view.
 */
public final class IconViewHolder extends ViewHolderBase {
    public final ImageView iconImageView;

    public IconViewHolder(View itemView) {
        super(itemView);
        this.iconImageView = itemView.findViewById(R.id.icon_image_view);
    }
}
