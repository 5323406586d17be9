/*
 * Feeds a full-screen preview pager with image, video and audio pages built by
 * PreviewViewHolder.create. Each bind stores the holder in holders under its position, hands it
 * the shared clickListener, and calls bind with the item. Attach and detach events are forwarded
 * to the holder so it can react while on screen. releasePlayers walks every holder stored so far,
 * removes video playback callbacks, and releases the video and audio MediaPlayer instances.
 * Callers should call it when leaving the preview.
 */
package app.picker.adapter;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DelegatingCallbacks;

import app.util4.CommonUtils;

import com.nornelix.daqiandy.ui.web.TaggedHolder;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import holders.AudioPreviewHolder;
import holders.PreviewViewHolder;
import holders.VideoPlaybackCallback;
import holders.VideoPreviewHolder;

public final class MediaPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw map from adapter position (an Integer) to the last holder bound there. It is filled only
     * in onBindViewHolder and is what releasePlayers iterates.
     */
    public final LinkedHashMap holders = new LinkedHashMap();
    public List medias;
    public TaggedHolder clickListener;

    public final PreviewViewHolder getHolder(int position) {
        // The int argument is boxed to an Integer and so matches the stored keys. Positions that
        // have never been bound return null.
        return (PreviewViewHolder) this.holders.get(position);
    }

    public final LocalMedia getMedia(int position) {
        // Positions at or beyond the end return null instead of throwing. A negative position
        // still reaches List.get and throws IndexOutOfBoundsException.
        if (position >= this.medias.size()) {
            return null;
        }
        return (LocalMedia) this.medias.get(position);
    }

    @Override
    public final int getItemCount() {
        List localMedia = this.medias;
        // A null medias list reports zero pages.
        return localMedia != null ? localMedia.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Codes here are 2 video, 3 audio and 1 image. They differ from the numbering used by
        // MediaGridAdapter.
        return CommonUtils.isVideoMimeType(((LocalMedia) this.medias.get(position)).o) ? 2 : CommonUtils.isAudioMimeType(((LocalMedia) this.medias.get(position)).o) ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        previewViewHolder.clickListener = this.clickListener;
        LocalMedia media = getMedia(position);
        // Recorded before bind, so getHolder and releasePlayers can reach the holder. A later bind
        // at the same position replaces the earlier entry.
        this.holders.put(position, previewViewHolder);
        previewViewHolder.bind(media, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type gets its own preview layout; any unknown type gets the image layout.
        if (viewType == 2) {
            viewGroup.getContext();
            return PreviewViewHolder.create(viewGroup, viewType, R.layout.ps_preview_video);
        }
        if (viewType == 3) {
            viewGroup.getContext();
            return PreviewViewHolder.create(viewGroup, viewType, R.layout.ps_preview_audio);
        }
        viewGroup.getContext();
        return PreviewViewHolder.create(viewGroup, viewType, R.layout.ps_preview_image);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        super.onViewAttachedToWindow(previewViewHolder);
        // The RecyclerView bookkeeping in super runs before the holder's own attach hook.
        previewViewHolder.onAttach();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        super.onViewDetachedFromWindow(previewViewHolder);
        previewViewHolder.onDetach();
    }

    public final void releasePlayers() {
        // Only video and audio holders hold players, so image holders pass through both checks
        // untouched.
        for (Integer key : (Set<Integer>) this.holders.keySet()) {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) this.holders.get(key);
            if (previewViewHolder instanceof VideoPreviewHolder) {
                VideoPreviewHolder videoPreviewHolder = (VideoPreviewHolder) previewViewHolder;
                DelegatingCallbacks delegatingCallbacks = PictureSelectionConfig.M0;
                // Video cleanup runs only while PictureSelectionConfig.M0 exists. Without it, the
                // video player of that holder is left as it is.
                if (delegatingCallbacks != null) {
                    VideoPlaybackCallback videoPlaybackCallback = videoPreviewHolder.callback;
                    CopyOnWriteArrayList callbackList = (CopyOnWriteArrayList) delegatingCallbacks.target;
                    // Removes just this holder's callback from the shared list. When the holder
                    // has none, the whole list is cleared instead.
                    if (videoPlaybackCallback != null) {
                        callbackList.remove(videoPlaybackCallback);
                    } else {
                        callbackList.clear();
                    }
                    DelegatingCallbacks currentCallbacks = PictureSelectionConfig.M0;
                    MediaPlayerView mediaPlayerView = videoPreviewHolder.playerView;
                    currentCallbacks.getClass();
                    MediaPlayer mediaPlayer = mediaPlayerView.a;
                    // After release, the listeners are cleared and the field is set to null, so a
                    // second call to releasePlayers skips this player.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayerView.a.setOnPreparedListener(null);
                        mediaPlayerView.a.setOnCompletionListener(null);
                        mediaPlayerView.a.setOnErrorListener(null);
                        mediaPlayerView.a = null;
                    }
                }
                continue;
            }
            if (previewViewHolder instanceof AudioPreviewHolder) {
                AudioPreviewHolder audioPreviewHolder = (AudioPreviewHolder) previewViewHolder;
                // Cancels the pending progress update first, so it cannot run after the player
                // below is released.
                audioPreviewHolder.handler.removeCallbacks(audioPreviewHolder.progressRunnable);
                MediaPlayer audioPlayer = audioPreviewHolder.mediaPlayer;
                // The null check makes repeated calls harmless once the player has been cleared.
                if (audioPlayer != null) {
                    audioPlayer.setOnCompletionListener(null);
                    audioPreviewHolder.mediaPlayer.setOnErrorListener(null);
                    audioPreviewHolder.mediaPlayer.setOnPreparedListener(null);
                    audioPreviewHolder.mediaPlayer.release();
                    audioPreviewHolder.mediaPlayer = null;
                }
            }
        }
    }
}
