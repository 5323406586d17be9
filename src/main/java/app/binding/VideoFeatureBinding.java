/*
 * Binds activity_video_feature, a ConstraintLayout-rooted screen, into thirteen exposed
 * references: eleven views and two nested bindings built from ll_num and title. bind checks
 * fourteen ids in a fixed order; fl_root is checked but not kept. Each nested binding is built
 * right after its container passes its null check. A failure inside one therefore surfaces before
 * later ids are checked. inflate creates the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.nornelix.daqiandy.widgets.HeadZoomScrollView;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class VideoFeatureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from id adsView, the first id checked.
     */
    @NonNull
    public final NativeAdsView adsView;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView headMaskImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Built by TotalNumItemBinding.bind from the view with id ll_num.
     */
    @NonNull
    public final TotalNumItemBinding numLayout;

    /**
     * Comes from id nestSV.
     */
    @NonNull
    public final HeadZoomScrollView nestedScrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Comes from id rlv_video.
     */
    @NonNull
    public final RecyclerView videoList;

    /**
     * Built by ShareTitleBinding.bind from the view with id title.
     */
    @NonNull
    public final ShareTitleBinding titleLayout;

    /**
     * Comes from id tv_des.
     */
    @NonNull
    public final ExpandableTextView description;

    @NonNull
    public final TextView nameText;

    /**
     * Comes from id tv_select_type, which is cast to LinearLayout, so that id must name a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout selectTypeLayout;

    /**
     * Comes from id tv_select_type_txt, the last id checked.
     */
    @NonNull
    public final TextView selectTypeText;

    /**
     * The parameters match the field order. bind passes arguments in that same order, so swapping
     * two parameters of the same type would still compile but put the wrong views in the fields.
     * headImage/headMaskImage, contentLayout/selectTypeLayout and nameText/selectTypeText are such
     * pairs.
     */
    public VideoFeatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull NativeAdsView adsView, @NonNull ImageView headImage,
            @NonNull ImageView headMaskImage, @NonNull LinearLayout contentLayout,
            @NonNull TotalNumItemBinding numLayout, @NonNull HeadZoomScrollView nestedScrollView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView videoList,
            @NonNull ShareTitleBinding titleLayout, @NonNull ExpandableTextView description,
            @NonNull TextView nameText, @NonNull LinearLayout selectTypeLayout,
            @NonNull TextView selectTypeText) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.headImage = headImage;
        this.headMaskImage = headMaskImage;
        this.contentLayout = contentLayout;
        this.numLayout = numLayout;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.videoList = videoList;
        this.titleLayout = titleLayout;
        this.description = description;
        this.nameText = nameText;
        this.selectTypeLayout = selectTypeLayout;
        this.selectTypeText = selectTypeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params; attaching with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_video_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFeatureBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.adsView;
            NativeAdsView adsView = (NativeAdsView) s_2.i(R.id.adsView, rootView);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.fl_root;
            // fl_root has to exist and be a FrameLayout, but the reference is not passed to the
            // constructor.
            FrameLayout flRoot = (FrameLayout) s_2.i(R.id.fl_root, rootView);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = (ImageView) s_2.i(R.id.img_head, rootView);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_head_mask;
            ImageView imgHeadMask = (ImageView) s_2.i(R.id.img_head_mask, rootView);
            if (imgHeadMask == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) s_2.i(R.id.ll_content, rootView);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_num;
            // Not cast here; the view's structure is left to TotalNumItemBinding.bind.
            View llNum = s_2.i(R.id.ll_num, rootView);
            if (llNum == null) {
                break missingId;
            }
            // Runs only after the null check, so a non-null view is passed. Anything
            // TotalNumItemBinding.bind throws escapes this method, and nestSV and later ids are
            // never checked.
            TotalNumItemBinding numLayoutBinding = TotalNumItemBinding.bind(llNum);

            id = R.id.nestSV;
            HeadZoomScrollView nestSV = (HeadZoomScrollView) s_2.i(R.id.nestSV, rootView);
            if (nestSV == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_video;
            RecyclerView rlvVideo = (RecyclerView) s_2.i(R.id.rlv_video, rootView);
            if (rlvVideo == null) {
                break missingId;
            }

            id = R.id.title;
            View title = s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Same pattern as ll_num: built after the null check. A failure inside
            // ShareTitleBinding.bind escapes before tv_des is checked.
            ShareTitleBinding titleBinding = ShareTitleBinding.bind(title);

            id = R.id.tv_des;
            // The description view must be the ExpandableTextView class from
            // com.ctetin.expandabletextviewlibrary; a plain TextView here fails the cast.
            ExpandableTextView tvDes = (ExpandableTextView) s_2.i(R.id.tv_des, rootView);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) s_2.i(R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_select_type;
            LinearLayout tvSelectType = (LinearLayout) s_2.i(R.id.tv_select_type, rootView);
            if (tvSelectType == null) {
                break missingId;
            }

            id = R.id.tv_select_type_txt;
            TextView tvSelectTypeTxt = (TextView) s_2.i(R.id.tv_select_type_txt, rootView);
            if (tvSelectTypeTxt == null) {
                break missingId;
            }

            // Thirteen references plus the root, in constructor order. The nested bindings are
            // passed as binding objects, not as the ll_num and title views.
            return new VideoFeatureBinding((ConstraintLayout) rootView, adsView, imgHead,
                    imgHeadMask, llContent, numLayoutBinding, nestSV, refreshLayout, rlvVideo,
                    titleBinding, tvDes, tvName, tvSelectType, tvSelectTypeTxt);
        }
        // Example: if refreshLayout is null, the first seven checks have passed and a
        // TotalNumItemBinding has already been built and is now dropped. id equals
        // R.id.refreshLayout, and the message names refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
