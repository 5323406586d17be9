/*
 * Binds the bottom sheet used to download episodes, which holds a native ad view, audio and
 * quality selectors, a remaining-time row and four RecyclerViews. inflate loads the layout and
 * always routes through bind. bind checks fourteen child ids in the order of the class comment and
 * returns a binding only when every check is non-null. The first null stops the sequence with a
 * NullPointerException that carries the resource name of that id. The top view is cast to
 * CoordinatorLayout and becomes the root that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for fragment_bottom_episodes_download_new.xml
 *
 * Required views: adsView, ct_title, iv_audio_arrow, iv_quality_arrow, ll_audio_selected,
 * ll_quality_selected, remain_layout, remain_time, rlv_episodes, rlv_num, rlv_resolution, rlv_track,
 * tv_audio_selected, tv_quality_selected
 */
public final class FilmDetailData implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;
    
    public final NativeAdsView adsView;
    
    public final ImageView ivAudioArrow;
    
    public final ImageView ivQualityArrow;
    
    public final LinearLayout llAudioSelected;
    
    public final LinearLayout llQualitySelected;
    
    public final LinearLayout remainLayout;
    
    public final TextView remainTime;
    
    public final RecyclerView rlvEpisodes;
    
    public final RecyclerView rlvNum;
    
    public final RecyclerView rlvResolution;
    
    public final RecyclerView rlvTrack;
    
    public final TextView tvAudioSelected;
    
    public final TextView tvQualitySelected;
    
    
    /**
     * The parameters are stored as given; four are RecyclerViews and three are LinearLayouts, so
     * swapping same-typed arguments in bind would still compile but would bind the wrong views.
     */
    public FilmDetailData(CoordinatorLayout root, NativeAdsView adsView, ImageView ivAudioArrow,
                           ImageView ivQualityArrow, LinearLayout llAudioSelected, LinearLayout llQualitySelected,
                           LinearLayout remainLayout, TextView remainTime, RecyclerView rlvEpisodes, RecyclerView rlvNum,
                           RecyclerView rlvResolution, RecyclerView rlvTrack, TextView tvAudioSelected, TextView tvQualitySelected) {
        this.root = root;
        this.adsView = adsView;
        this.ivAudioArrow = ivAudioArrow;
        this.ivQualityArrow = ivQualityArrow;
        this.llAudioSelected = llAudioSelected;
        this.llQualitySelected = llQualitySelected;
        this.remainLayout = remainLayout;
        this.remainTime = remainTime;
        this.rlvEpisodes = rlvEpisodes;
        this.rlvNum = rlvNum;
        this.rlvResolution = rlvResolution;
        this.rlvTrack = rlvTrack;
        this.tvAudioSelected = tvAudioSelected;
        this.tvQualitySelected = tvQualitySelected;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static FilmDetailData inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FilmDetailData inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params only; the view is attached only through the addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_episodes_download_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FilmDetailData bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Labeled block whose breaks skip the return and reach the throw. Example: if rlv_num and
        // rlv_track are both absent, the check for rlv_num fails first, id stays R.id.rlv_num, and
        // that name is reported.
        missingId: {
            id = R.id.adsView;
            // The check order follows the id list in the class comment, and it decides which view
            // is named when several are missing.
            NativeAdsView adsView = m6.s_2.i(R.id.adsView, rootView);
            if (adsView == null) {
                break missingId;
            }
            
            id = R.id.ct_title;
            LinearLayout ctTitle = m6.s_2.i(R.id.ct_title, rootView);
            if (ctTitle == null) {
                break missingId;
            }
            
            id = R.id.iv_audio_arrow;
            ImageView ivAudioArrow = m6.s_2.i(R.id.iv_audio_arrow, rootView);
            if (ivAudioArrow == null) {
                break missingId;
            }
            
            id = R.id.iv_quality_arrow;
            ImageView ivQualityArrow = m6.s_2.i(R.id.iv_quality_arrow, rootView);
            if (ivQualityArrow == null) {
                break missingId;
            }
            
            id = R.id.ll_audio_selected;
            LinearLayout llAudioSelected = m6.s_2.i(R.id.ll_audio_selected, rootView);
            if (llAudioSelected == null) {
                break missingId;
            }
            
            id = R.id.ll_quality_selected;
            LinearLayout llQualitySelected = m6.s_2.i(R.id.ll_quality_selected, rootView);
            if (llQualitySelected == null) {
                break missingId;
            }
            
            id = R.id.remain_layout;
            LinearLayout remainLayout = m6.s_2.i(R.id.remain_layout, rootView);
            if (remainLayout == null) {
                break missingId;
            }
            
            id = R.id.remain_time;
            TextView remainTime = m6.s_2.i(R.id.remain_time, rootView);
            if (remainTime == null) {
                break missingId;
            }
            
            id = R.id.rlv_episodes;
            RecyclerView rlvEpisodes = m6.s_2.i(R.id.rlv_episodes, rootView);
            if (rlvEpisodes == null) {
                break missingId;
            }
            
            id = R.id.rlv_num;
            RecyclerView rlvNum = m6.s_2.i(R.id.rlv_num, rootView);
            if (rlvNum == null) {
                break missingId;
            }
            
            id = R.id.rlv_resolution;
            RecyclerView rlvResolution = m6.s_2.i(R.id.rlv_resolution, rootView);
            if (rlvResolution == null) {
                break missingId;
            }
            
            id = R.id.rlv_track;
            RecyclerView rlvTrack = m6.s_2.i(R.id.rlv_track, rootView);
            if (rlvTrack == null) {
                break missingId;
            }
            
            id = R.id.tv_audio_selected;
            TextView tvAudioSelected = m6.s_2.i(R.id.tv_audio_selected, rootView);
            if (tvAudioSelected == null) {
                break missingId;
            }
            
            id = R.id.tv_quality_selected;
            TextView tvQualitySelected = m6.s_2.i(R.id.tv_quality_selected, rootView);
            if (tvQualitySelected == null) {
                break missingId;
            }
            
            // The cast needs the top view to be a CoordinatorLayout; otherwise a
            // ClassCastException propagates instead of the missing-view message.
            return new FilmDetailData((CoordinatorLayout) rootView, adsView, ivAudioArrow, ivQualityArrow,
                    llAudioSelected, llQualitySelected, remainLayout, remainTime, rlvEpisodes, rlvNum,
                    rlvResolution, rlvTrack, tvAudioSelected, tvQualitySelected);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the resource rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
