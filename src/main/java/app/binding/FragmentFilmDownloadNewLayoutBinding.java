/*
 * Binds the fragment_film_download_new_layout tree, rooted at a LinearLayout, into sixteen fields:
 * an ad view, three RecyclerViews, four LinearLayouts, four images, three text views and the root.
 * bind checks fifteen ids in nested order and casts each result to its expected class. It casts
 * the root partway through the chain and calls the constructor only when every id yields a
 * non-null view. The first null throws a NullPointerException naming the id held in i. inflate
 * builds the tree, adds it to the parent only on request, and always delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FragmentFilmDownloadNewLayoutBinding implements ViewBinding {
    /**
     * Filled from R.id.adsView, the one id here written in camel case rather than with
     * underscores.
     */
    @androidx.annotation.NonNull
    public final NativeAdsView adsView;
    @androidx.annotation.NonNull
    public final ImageView imgDownload;
    @androidx.annotation.NonNull
    public final ImageView ivAudioArrow;
    @androidx.annotation.NonNull
    public final ImageView ivQualityArrow;
    @androidx.annotation.NonNull
    public final LinearLayout llAudioSelected;
    @androidx.annotation.NonNull
    public final LinearLayout llDownload;
    @androidx.annotation.NonNull
    public final LinearLayout llQualitySelected;
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    /**
     * Filled from R.id.remain_layout, paired with remainTime from R.id.remain_time.
     */
    @androidx.annotation.NonNull
    public final LinearLayout remainLayout;
    @androidx.annotation.NonNull
    public final TextView remainTime;
    @androidx.annotation.NonNull
    public final RecyclerView rlvList;
    @androidx.annotation.NonNull
    public final RecyclerView rlvTrack;
    @androidx.annotation.NonNull
    public final RecyclerView rlvVideo;
    @androidx.annotation.NonNull
    public final TextView tvAudioSelected;
    @androidx.annotation.NonNull
    public final TextView tvQualitySelected;
    /**
     * Declared and passed last, after the text views, though it is an ImageView like the earlier
     * images; constructor callers must supply it as the final argument.
     */
    @androidx.annotation.NonNull
    public final ImageView imgVip;

    /**
     * Arguments run rootView first, then the children in exactly the order bind looks them up, so
     * constructor positions match the sequence of checks.
     */
    public FragmentFilmDownloadNewLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull NativeAdsView adsView, @androidx.annotation.NonNull ImageView imgDownload, @androidx.annotation.NonNull ImageView ivAudioArrow, @androidx.annotation.NonNull ImageView ivQualityArrow, @androidx.annotation.NonNull LinearLayout llAudioSelected, @androidx.annotation.NonNull LinearLayout llDownload, @androidx.annotation.NonNull LinearLayout llQualitySelected, @androidx.annotation.NonNull LinearLayout remainLayout, @androidx.annotation.NonNull TextView remainTime, @androidx.annotation.NonNull RecyclerView rlvList, @androidx.annotation.NonNull RecyclerView rlvTrack, @androidx.annotation.NonNull RecyclerView rlvVideo, @androidx.annotation.NonNull TextView tvAudioSelected, @androidx.annotation.NonNull TextView tvQualitySelected, @androidx.annotation.NonNull ImageView imgVip) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.imgDownload = imgDownload;
        this.ivAudioArrow = ivAudioArrow;
        this.ivQualityArrow = ivQualityArrow;
        this.llAudioSelected = llAudioSelected;
        this.llDownload = llDownload;
        this.llQualitySelected = llQualitySelected;
        this.remainLayout = remainLayout;
        this.remainTime = remainTime;
        this.rlvList = rlvList;
        this.rlvTrack = rlvTrack;
        this.rlvVideo = rlvVideo;
        this.tvAudioSelected = tvAudioSelected;
        this.tvQualitySelected = tvQualitySelected;
        this.imgVip = imgVip;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentFilmDownloadNewLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentFilmDownloadNewLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_film_download_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFilmDownloadNewLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Declared ahead of the chain but assigned only once rlv_video resolves, so the root is
        // cast at that point in the nesting.
        LinearLayout linearLayout;
        // i is overwritten before each lookup. For example, with every id up to rlv_track present
        // and rlv_video missing, the exception names rlv_video.
        int i = R.id.adsView;
        NativeAdsView nativeAdsView = (NativeAdsView) s_2.i(i, rootView);
        if (nativeAdsView != null) {
            i = R.id.img_download;
            ImageView imageView = (ImageView) s_2.i(i, rootView);
            if (imageView != null) {
                i = R.id.iv_audio_arrow;
                ImageView imageView2 = (ImageView) s_2.i(i, rootView);
                if (imageView2 != null) {
                    i = R.id.iv_quality_arrow;
                    ImageView imageView3 = (ImageView) s_2.i(i, rootView);
                    if (imageView3 != null) {
                        i = R.id.ll_audio_selected;
                        LinearLayout linearLayout2 = (LinearLayout) s_2.i(i, rootView);
                        if (linearLayout2 != null) {
                            i = R.id.ll_download;
                            LinearLayout linearLayout3 = (LinearLayout) s_2.i(i, rootView);
                            if (linearLayout3 != null) {
                                i = R.id.ll_quality_selected;
                                LinearLayout linearLayout4 = (LinearLayout) s_2.i(i, rootView);
                                if (linearLayout4 != null) {
                                    i = R.id.remain_layout;
                                    LinearLayout linearLayout5 = (LinearLayout) s_2.i(i, rootView);
                                    if (linearLayout5 != null) {
                                        i = R.id.remain_time;
                                        TextView textView = (TextView) s_2.i(i, rootView);
                                        if (textView != null) {
                                            i = R.id.rlv_list;
                                            RecyclerView recyclerView = (RecyclerView) s_2.i(i, rootView);
                                            if (recyclerView != null) {
                                                i = R.id.rlv_track;
                                                RecyclerView recyclerView2 = (RecyclerView) s_2.i(i, rootView);
                                                if (recyclerView2 != null) {
                                                    i = R.id.rlv_video;
                                                    RecyclerView recyclerView3 = (RecyclerView) s_2.i(i, rootView);
                                                    if (recyclerView3 != null) {
                                                        // The cast comes after twelve successful lookups. A
                                                        // root that is not a LinearLayout fails here with
                                                        // ClassCastException, not with a missing-id error.
                                                        linearLayout = (LinearLayout) rootView;
                                                        i = R.id.tv_audio_selected;
                                                        TextView textView2 = (TextView) s_2.i(i, rootView);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_quality_selected;
                                                            TextView textView3 = (TextView) s_2.i(i, rootView);
                                                            if (textView3 != null) {
                                                                // img_vip is checked last, so its absence is
                                                                // reported only after all fourteen other ids have
                                                                // resolved.
                                                                i = R.id.img_vip;
                                                                ImageView imageView4 = (ImageView) s_2.i(i, rootView);
                                                                if (imageView4 != null) {
                                                                // Every argument is non-null at this point because
                                                                // each came through its own null check.
                                                                return new FragmentFilmDownloadNewLayoutBinding(linearLayout, nativeAdsView, imageView, imageView2, imageView3, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, recyclerView, recyclerView2, recyclerView3, textView2, textView3, imageView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; i holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
