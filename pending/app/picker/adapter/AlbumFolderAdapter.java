/*
 * Lists album folders in a RecyclerView, one row per entry of folders. onCreateViewHolder inflates
 * a row, stores its three child views in an AlbumFolderViewHolder and applies any non-zero
 * AlbumWindowStyle values. onBindViewHolder then fills the row from the folder at that position: a
 * thumbnail or audio placeholder, a label built from name and count, a tag whose visibility
 * follows the folder's f flag, and a selected state tied to MediaStore2.selectedFolder. Each bind
 * attaches a ClickListener2 that carries this adapter, the position and the folder.
 */
package app.picker.adapter;

import transform.CornerRadiusTransformation;
import transform.CropTransformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import helpers.NumberUtil;

import com.bumptech.glide.l;
import com.nornelix.daqiandy.ui.web.TaggedHolder;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.style.AlbumWindowStyle;

import clicks.ClickListener2;

import java.util.ArrayList;

import app.util4.CommonUtils;

import media.MediaStore2;

public final class AlbumFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TaggedHolder clickListener;

    public ArrayList<LocalMediaFolder> folders;


    /**
     * Returns a new empty list when folders is null, so callers can iterate without a null check.
     * Items added to that empty list are not stored back into folders.
     */
    public final ArrayList<LocalMediaFolder> getFolders() {
        ArrayList<LocalMediaFolder> arrayList = this.folders;
        return arrayList != null ? arrayList : new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumFolderViewHolder viewHolder = (AlbumFolderViewHolder) holder;
        LocalMediaFolder folder = this.folders.get(position);
        String name = folder.b();
        int imageNum = folder.e;
        String imagePath = folder.c;

        String firstMimeType = folder.d;
        View selectTagView = viewHolder.selectTagView;
        ImageView firstImage = viewHolder.firstImage;
        // INVISIBLE rather than GONE keeps the tag's space, so rows with and without the tag line
        // up the same way.
        selectTagView.setVisibility(folder.f ? View.VISIBLE : View.INVISIBLE);

        LocalMediaFolder lastAlbumFolder = MediaStore2.selectedFolder;
        // Marks the row selected when its a value equals that of MediaStore2.selectedFolder. While
        // no folder is stored there, no row is shown as selected.
        viewHolder.itemView.setSelected(lastAlbumFolder != null && folder.a == lastAlbumFolder.a);

        // Folders whose first item is audio get a fixed placeholder drawable and skip the image
        // request.
        if (CommonUtils.isAudioMimeType(firstMimeType)) {
            firstImage.setImageResource(R.drawable.ps_audio_placeholder);
        } else {
            // A thumbnail is requested only when PictureSelectionConfig.J0 is set and the row's
            // context passes NumberUtil.isContextValid. The request loads imagePath at 180 by 180,
            // adds a crop and an 8-radius corner transformation, passes ps_image_placeholder, and
            // targets firstImage.
            if (PictureSelectionConfig.J0 != null) {
                Context context = viewHolder.itemView.getContext();
                if (NumberUtil.isContextValid(context)) {
                    ((l) ((l) ((l) ((l) com.bumptech.glide.b_2.d(context).b().O(imagePath).m(180, 180)).u(0.5f))
                            .A(new CropTransformation(), new CornerRadiusTransformation(8))).n(R.drawable.ps_image_placeholder)).L(firstImage);
                }
            }
        }

        TextView folderNameView = viewHolder.folderNameView;
        Context context = viewHolder.itemView.getContext();
        
        // The folder name and its count are passed as format arguments to ps_camera_roll_num. For
        // example, a folder with 12 items passes the name and then Integer 12.
        folderNameView.setText(context.getString(R.string.ps_camera_roll_num, name, Integer.valueOf(imageNum)));
        // A new listener is created on every bind, so the position it holds is the one current
        // when this row was last bound.
        viewHolder.itemView.setOnClickListener(new ClickListener2(this, position, folder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ps_album_folder_item, parent, false);
        AlbumFolderViewHolder viewHolder = new AlbumFolderViewHolder(view);
        viewHolder.firstImage = (ImageView) view.findViewById(R.id.first_image);
        TextView folderName = (TextView) view.findViewById(R.id.tv_folder_name);
        viewHolder.folderNameView = folderName;
        TextView selectTag = (TextView) view.findViewById(R.id.tv_select_tag);
        viewHolder.selectTagView = selectTag;

        PictureSelectionConfig.N0.getClass();
        AlbumWindowStyle style = new AlbumWindowStyle();
        int backgroundRes = style.a;
        // A zero in any style field means no override, and the inflated layout keeps its own
        // value. The text size is applied only when it is positive.
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        int selectTagRes = style.b;
        if (selectTagRes != 0) {
            selectTag.setBackgroundResource(selectTagRes);
        }
        int nameColor = style.d;
        if (nameColor != 0) {
            folderName.setTextColor(nameColor);
        }
        int nameSize = style.c;
        if (nameSize > 0) {
            // TextView.setTextSize with a single argument reads the value as scaled pixels.
            folderName.setTextSize(nameSize);
        }

        return viewHolder;
    }
}
