/*
 * Holds the cover image, name label and selection tag of one album folder row, which
 * AlbumFolderAdapter fills after inflation.
 */
package app.picker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumFolderViewHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public TextView folderNameView;
    public TextView selectTagView;

    public AlbumFolderViewHolder(View view) {
        super(view);
    }
}
