/*
 * Binds the home page fragment layout, which holds a login banner, history and start sections, an
 * empty-state view, a refresh container with the category list, and a skeleton placeholder.
 * inflate loads the layout and passes its top view to bind. bind checks nineteen child ids in
 * order, then builds the object around the top view cast to ConstraintLayout. The unpaid-order
 * section is not kept as a plain view: its child is passed to LayoutFlowUnpaidOrderBinding.bind
 * and stored as that nested binding. Any check that returns null ends binding with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.daqiandy.widgets.EmptyView;
import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for fragment_home_page.xml
 * <p>
 * Required views: ct_bottom_login, ct_history, ct_start, evHomeEmptyView, home_page_main_layout, img_close, img_head, img_login_close, img_login_type, layout_flow_unpaid, ll_start, refreshLayout, rvCategoryContents, skeletonContainer, tv_default_head, tv_login, tv_login_tip, tv_movie_name, tv_start
 */
public final class HomePageBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout ctBottomLogin;

    public final ConstraintLayout ctHistory;

    public final ConstraintLayout ctStart;

    public final EmptyView evHomeEmptyView;


    /**
     * Typed RelativeLayout despite the img prefix, because bind reads R.id.img_close into this
     * type.
     */
    public final RelativeLayout imgClose;

    public final ImageView imgHead;

    public final ImageView imgLoginClose;

    public final ImageView imgLoginType;

    /**
     * Nested binding built from the child with id layout_flow_unpaid, which gives callers typed
     * access to that included layout's own views.
     */
    public final LayoutFlowUnpaidOrderBinding flowUnpaid;


    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvCategoryContents;

    public final FrameLayout skeletonContainer;

    public final TextView tvDefaultHead;


    public final TextView tvLoginTip;

    public final TextView tvMovieName;

    /**
     * Sixteen values are stored as given. ctBottomLogin, ctHistory and ctStart share a type, as do
     * the three ImageViews and the three TextViews, so argument order in bind must match this
     * signature exactly.
     */
    public HomePageBinding(ConstraintLayout root, ConstraintLayout ctBottomLogin,
                            ConstraintLayout ctHistory, ConstraintLayout ctStart, EmptyView evHomeEmptyView, RelativeLayout imgClose, ImageView imgHead,
                            ImageView imgLoginClose, ImageView imgLoginType, LayoutFlowUnpaidOrderBinding flowUnpaid, SmartRefreshLayout refreshLayout,
                            RecyclerView rvCategoryContents, FrameLayout skeletonContainer, TextView tvDefaultHead, TextView tvLoginTip, TextView tvMovieName) {
        this.root = root;
        this.ctBottomLogin = ctBottomLogin;
        this.ctHistory = ctHistory;
        this.ctStart = ctStart;
        this.evHomeEmptyView = evHomeEmptyView;
        this.imgClose = imgClose;
        this.imgHead = imgHead;
        this.imgLoginClose = imgLoginClose;
        this.imgLoginType = imgLoginType;
        this.flowUnpaid = flowUnpaid;
        this.refreshLayout = refreshLayout;
        this.rvCategoryContents = rvCategoryContents;
        this.skeletonContainer = skeletonContainer;
        this.tvDefaultHead = tvDefaultHead;
        this.tvLoginTip = tvLoginTip;
        this.tvMovieName = tvMovieName;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes the parent only for layout params; attaching goes through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each failed check breaks out with id still set to the id just checked. Example: if
        // evHomeEmptyView is present but home_page_main_layout returns null, the message names
        // home_page_main_layout, and later ids such as img_close are never checked.
        missingId:
        {
            id = R.id.ct_bottom_login;
            ConstraintLayout ctBottomLogin = m6.s_2.i(R.id.ct_bottom_login, rootView);
            if (ctBottomLogin == null) {
                break missingId;
            }

            id = R.id.ct_history;
            ConstraintLayout ctHistory = m6.s_2.i(R.id.ct_history, rootView);
            if (ctHistory == null) {
                break missingId;
            }

            id = R.id.ct_start;
            ConstraintLayout ctStart = m6.s_2.i(R.id.ct_start, rootView);
            if (ctStart == null) {
                break missingId;
            }

            id = R.id.evHomeEmptyView;
            EmptyView evHomeEmptyView = m6.s_2.i(R.id.evHomeEmptyView, rootView);
            if (evHomeEmptyView == null) {
                break missingId;
            }

            id = R.id.home_page_main_layout;
            ConstraintLayout homePageMainLayout = m6.s_2.i(R.id.home_page_main_layout, rootView);
            if (homePageMainLayout == null) {
                break missingId;
            }

            id = R.id.img_close;
            RelativeLayout imgClose = m6.s_2.i(R.id.img_close, rootView);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = m6.s_2.i(R.id.img_head, rootView);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_login_close;
            ImageView imgLoginClose = m6.s_2.i(R.id.img_login_close, rootView);
            if (imgLoginClose == null) {
                break missingId;
            }

            id = R.id.img_login_type;
            ImageView imgLoginType = m6.s_2.i(R.id.img_login_type, rootView);
            if (imgLoginType == null) {
                break missingId;
            }

            id = R.id.layout_flow_unpaid;
            // Held as a plain View because it is handed to the nested binding rather than stored
            // directly.
            View layoutFlowUnpaid = m6.s_2.i(R.id.layout_flow_unpaid, rootView);
            if (layoutFlowUnpaid == null) {
                break missingId;
            }
            // Runs right after the null check; any exception from the nested bind propagates out
            // of this method before ll_start and the later ids are checked.
            LayoutFlowUnpaidOrderBinding binding_layoutFlowUnpaid = LayoutFlowUnpaidOrderBinding.bind(layoutFlowUnpaid);

            id = R.id.ll_start;
            RelativeLayout llStart = m6.s_2.i(R.id.ll_start, rootView);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = m6.s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvCategoryContents;
            RecyclerView rvCategoryContents = m6.s_2.i(R.id.rvCategoryContents, rootView);
            if (rvCategoryContents == null) {
                break missingId;
            }

            id = R.id.skeletonContainer;
            FrameLayout skeletonContainer = m6.s_2.i(R.id.skeletonContainer, rootView);
            if (skeletonContainer == null) {
                break missingId;
            }

            id = R.id.tv_default_head;
            TextView tvDefaultHead = m6.s_2.i(R.id.tv_default_head, rootView);
            if (tvDefaultHead == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = m6.s_2.i(R.id.tv_login, rootView);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_tip;
            TextView tvLoginTip = m6.s_2.i(R.id.tv_login_tip, rootView);
            if (tvLoginTip == null) {
                break missingId;
            }

            id = R.id.tv_movie_name;
            TextView tvMovieName = m6.s_2.i(R.id.tv_movie_name, rootView);
            if (tvMovieName == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = m6.s_2.i(R.id.tv_start, rootView);
            if (tvStart == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; a mismatch throws
            // ClassCastException instead of the missing-view message.
            return new HomePageBinding((ConstraintLayout) rootView, ctBottomLogin, ctHistory,
                    ctStart, evHomeEmptyView, imgClose, imgHead, imgLoginClose, imgLoginType,
                    binding_layoutFlowUnpaid, refreshLayout, rvCategoryContents, skeletonContainer,
                    tvDefaultHead, tvLoginTip, tvMovieName);
        }
        // Only breaks reach this point, so id is always the one whose check returned null;
        // getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
