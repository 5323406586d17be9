/*
 * Shows local media as a grid with an optional camera tile at the front. getItemViewType sorts
 * each position into camera, image, video or audio by the item's mime type. onCreateViewHolder
 * picks the matching layout and holder, and styles the camera tile from SelectMainStyle.
 * onBindViewHolder gives the camera tile a click handler, and binds every other cell to its
 * LocalMedia and the shared adController.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.listeners.ClickHandler;

import com.nornelix.daqiandy.widgets.ads.AdController;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;

import java.util.ArrayList;

import holders.CameraViewHolder;
import holders.ImageViewHolder;
import holders.MediaTypeViewHolder;
import holders.MediaViewHolder;

import app.util4.CommonUtils;

public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into each media holder on bind.
     */
    public AdController adController;
    public final PictureSelectionConfig config;
    public final Context context;
    public ArrayList<LocalMedia> medias = new ArrayList<>();
    /**
     * When true, adapter position 0 is the camera tile, and each media item sits one position
     * later than its index in medias.
     */
    public boolean showCamera;

    public MediaGridAdapter(Context context, PictureSelectionConfig config) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // With 10 media items and the camera shown, the grid reports 11 positions.
        return this.showCamera ? this.medias.size() + 1 : this.medias.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.showCamera && position == 0) {
            return 1; // camera
        }
        // Maps an adapter position to a list index. With the camera shown, position 3 reads
        // medias.get(2).
        int index = this.showCamera ? position - 1 : position;
        String mimeType = this.medias.get(index).o;
        // View type codes: 1 camera, 2 image, 3 video, 4 audio. Any mime type that is neither
        // video nor audio counts as image.
        return CommonUtils.isVideoMimeType(mimeType) ? 3 : CommonUtils.isAudioMimeType(mimeType) ? 4 : 2; // video : audio : image
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        if (getItemViewType(position) == 1) {
            // The camera tile binds no media and only gets a ClickHandler built with code 4.
            holder.itemView.setOnClickListener(new ClickHandler(this, 4));
        } else {
            if (this.showCamera) {
                // Undo the camera offset so that the index and the position passed to bind both
                // refer to medias.
                position--;
            }
            holder.bind(this.medias.get(position), position);
            // Assigned on every bind, so a recycled holder always carries the adapter's current
            // controller.
            holder.adController = this.adController;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types other than 1, 3 and 4 fall back to the image layout.
        int layout = (viewType == 1) ? R.layout.ps_item_grid_camera : (viewType == 3) ? R.layout.ps_item_grid_video : (viewType == 4) ? R.layout.ps_item_grid_audio : R.layout.ps_item_grid_image;
        int defaultType = MediaViewHolder.defaultType;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        if (viewType == 1) {
            CameraViewHolder holder = new CameraViewHolder(view);
            TextView cameraText = (TextView) view.findViewById(R.id.tvCamera);
            // Camera tile styling comes from the SelectMainStyle that ParamHelpers.d derives from
            // PictureSelectionConfig.N0. A zero color, drawable or size leaves the layout's value
            // in place.
            SelectMainStyle style = com.mbridge.msdk.advanced.signal.ParamHelpers.d(PictureSelectionConfig.N0);
            int backgroundColor = style.J;
            if (backgroundColor != 0) {
                cameraText.setBackgroundColor(backgroundColor);
            }
            int topDrawable = style.K;
            if (topDrawable != 0) {
                cameraText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, topDrawable, 0, 0);
            }
            // A custom title wins when IntentHelpers.g accepts it. Otherwise the ps_tape text is
            // used only when PictureSelectionConfig.a().a equals 3, and the layout's own text
            // stays in every other case.
            String cameraTitle = style.L;
            if (org.slf4j.helpers.IntentHelpers.g(cameraTitle)) {
                cameraText.setText(cameraTitle);
            } else if (PictureSelectionConfig.a().a == 3) {
                cameraText.setText(view.getContext().getString(R.string.ps_tape));
            }
            int textSize = style.N;
            if (textSize > 0) {
                cameraText.setTextSize(textSize);
            }
            int textColor = style.M;
            if (textColor != 0) {
                cameraText.setTextColor(textColor);
            }
            return holder;
        }
        if (viewType == 3) {
            // Video and audio share MediaTypeViewHolder, and the third argument tells them apart:
            // 1 for video, 0 for audio.
            return new MediaTypeViewHolder(view, config, 1);
        }
        if (viewType == 4) {
            return new MediaTypeViewHolder(view, config, 0);
        }
        return new ImageViewHolder(view, config);
    }
}
