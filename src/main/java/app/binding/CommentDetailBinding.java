/*
 * Binds the views of the comment detail layout to typed, final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, then pass the root to bind. bind looks up fifteen required
 * children in a fixed order and throws on the first one it cannot find. The constructor stores the
 * root and the fourteen children that bind keeps, and also resolves two optional views itself,
 * which may stay null. getRoot returns the same RelativeLayout that is held in root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.activity_comment_detail
 */
public final class CommentDetailBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound from id etEditReply; most field names here differ from their layout ids, so trace a
     * field back to the layout through the lookups in bind.
     */
    @NonNull
    public final EditText replyInput;

    /**
     * Bound from id img_report.
     */
    @NonNull
    public final ImageView reportIcon;

    /**
     * Bound from id ivPraiseBtn.
     */
    @NonNull
    public final ImageView praiseButton;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout commentContentLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView replyRecyclerView;

    @NonNull
    public final TextView commentTitle;

    /**
     * Bound from id tvHeadDefault.
     */
    @NonNull
    public final TextView defaultAvatarText;

    /**
     * Bound from id tvPraiseNum.
     */
    @NonNull
    public final TextView praiseCount;

    /**
     * Bound from id tvReplayTime.
     */
    @NonNull
    public final TextView replyTime;

    @NonNull
    public final TextView userName;

    /** The empty-state view, shown when the comment has no replies; looked up, not required. */
    public final View empty;

    /** The report option layout that the report icon opens; looked up, not required. */
    public final View optionLayout;

    /**
     * Takes children that bind has already found non-null; this constructor does not check its
     * arguments, so a direct caller must pass non-null views itself.
     */
    public CommentDetailBinding(@NonNull RelativeLayout root,
                                @NonNull EditText etedit_reply,
                                @NonNull ImageView img_report,
                                @NonNull ImageView iv_praise_btn,
                                @NonNull ImageView iv_user_avatar,
                                @NonNull LinearLayout ll_back,
                                @NonNull LinearLayout ll_comment_content,
                                @NonNull NestedScrollView nsv_nested_scroll_view,
                                @NonNull SmartRefreshLayout refresh_layout,
                                @NonNull RecyclerView rv_reply_recycler_view,
                                @NonNull TextView tv_comment_title,
                                @NonNull TextView tv_default_avatar,
                                @NonNull TextView tv_praise_num,
                                @NonNull TextView tv_replay_time,
                                @NonNull TextView tv_user_name) {
        this.root = root;
        this.replyInput = etedit_reply;
        this.reportIcon = img_report;
        this.praiseButton = iv_praise_btn;
        this.userAvatar = iv_user_avatar;
        this.backLayout = ll_back;
        this.commentContentLayout = ll_comment_content;
        this.nestedScrollView = nsv_nested_scroll_view;
        this.refreshLayout = refresh_layout;
        this.replyRecyclerView = rv_reply_recycler_view;
        this.commentTitle = tv_comment_title;
        this.defaultAvatarText = tv_default_avatar;
        this.praiseCount = tv_praise_num;
        this.replyTime = tv_replay_time;
        this.userName = tv_user_name;
        // Unlike the other fields, these two come from findViewById on root and are not validated,
        // so either is null when the layout has no view with that id; check for null before use.
        this.empty = root.findViewById(R.id.empty);
        this.optionLayout = root.findViewById(R.id.optionLayout);
    }

    /**
     * Get the root view of this binding.
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link CommentDetailBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static CommentDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after an early exit it still names the view that was
        // not found, and the error message relies on that.
        int id;

        // Each step assigns id first and breaks out of the labeled block on null, so the first
        // absent view in this order is the one reported, even when later views are absent too.
        missingId: {
            id = R.id.etEditReply;
            EditText etedit_reply = (EditText) ViewLookup.findChildViewById(id, rootView);
            if (etedit_reply == null) break missingId;

            id = R.id.img_report;
            ImageView img_report = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (img_report == null) break missingId;

            id = R.id.ivPraiseBtn;
            ImageView iv_praise_btn = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (iv_praise_btn == null) break missingId;

            id = R.id.ivUserAvatar;
            ImageView iv_user_avatar = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (iv_user_avatar == null) break missingId;

            id = R.id.ll_back;
            LinearLayout ll_back = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (ll_back == null) break missingId;

            id = R.id.llCommentContent;
            LinearLayout ll_comment_content = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (ll_comment_content == null) break missingId;

            // The edit bar must exist, but it is not passed to the constructor, so this lookup
            // only checks that it is present.
            id = R.id.llEditBar;
            LinearLayout llEditBarLinearLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (llEditBarLinearLayout == null) break missingId;

            id = R.id.nsvNestedScrollView;
            NestedScrollView nsv_nested_scroll_view = (NestedScrollView) ViewLookup.findChildViewById(id, rootView);
            if (nsv_nested_scroll_view == null) break missingId;

            id = R.id.refreshLayout;
            SmartRefreshLayout refresh_layout = (SmartRefreshLayout) ViewLookup.findChildViewById(id, rootView);
            if (refresh_layout == null) break missingId;

            id = R.id.rvReplyRecyclerView;
            RecyclerView rv_reply_recycler_view = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (rv_reply_recycler_view == null) break missingId;

            id = R.id.tvCommentTitle;
            TextView tv_comment_title = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_comment_title == null) break missingId;

            id = R.id.tvHeadDefault;
            TextView tv_default_avatar = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_default_avatar == null) break missingId;

            id = R.id.tvPraiseNum;
            TextView tv_praise_num = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_praise_num == null) break missingId;

            id = R.id.tvReplayTime;
            TextView tv_replay_time = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_replay_time == null) break missingId;

            id = R.id.tvUserName;
            TextView tv_user_name = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tv_user_name == null) break missingId;

            // Reached only when all fifteen lookups succeed; the cast requires the inflated root
            // itself to be a RelativeLayout, otherwise it throws ClassCastException.
            return new CommentDetailBinding((RelativeLayout) rootView, etedit_reply, img_report, iv_praise_btn,
                    iv_user_avatar, ll_back, ll_comment_content, nsv_nested_scroll_view, refresh_layout,
                    rv_reply_recycler_view, tv_comment_title, tv_default_avatar, tv_praise_num,
                    tv_replay_time, tv_user_name);
        }

        // Example: if ivPraiseBtn is absent, id still equals R.id.ivPraiseBtn, and the message
        // ends with id/ivPraiseBtn, taken from the package-qualified name that getResourceName
        // returns.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link CommentDetailBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link CommentDetailBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the layout's own root, which bind needs for its cast.
        View rootView = inflater.inflate(R.layout.activity_comment_detail, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(rootView);
        }
        // Binding runs after the root is attached, so a missing view throws while the root is
        // already a child of parent.
        return bind(rootView);
    }
}
