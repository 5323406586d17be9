/*
 * Binds the inflated short-play screen layout to typed references for its ConstraintLayout root
 * and eighteen child views, so callers read fields instead of repeating id lookups. The inflate
 * overloads create the view tree and hand it to bind, while bind can also wrap a tree that already
 * exists. bind resolves every required child by id before it builds the holder, and the first
 * missing child aborts with an exception naming its id. A binding returned by bind therefore has
 * every child field non-null, and all fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameTextureView;
import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class ActivityShortPlayBinding implements ViewBinding {
    /**
     * Root of the layout and the view getRoot returns; it is a ConstraintLayout because bind casts
     * the passed view to that type.
     */
    public final ConstraintLayout rootView;

    public final FrameTextureView animationShortPlay;

    public final ConstraintLayout ctVipTag;

    public final FrameLayout frShortPlay;

    /**
     * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
     * them, yet bind still requires it to be found like any child.
     */
    public final Group groupView;

    public final ImageView imgVipTitle;

    public final ImageView ivDetailFilmListImageView;

    public final LottieAnimationView lavDetailFilmListAnimationView;

    public final AliyunListPlayerShortView listPlayerView;

    public final LinearLayout llBack;

    public final LinearLayout llCollect;

    public final LinearLayout llEpisode;

    public final LinearLayout llShare;

    public final LinearLayout llVipSub;

    public final TextView tvDetailFilmList;

    public final TextView tvEpisode;

    public final TextView tvFilmName;

    public final TextView tvVipSub;

    public final TextView tvVipTag;

    /**
     * Stores the references exactly as given, with no checks; bind is the path that guarantees
     * they are non-null. Several parameters share a type (five LinearLayouts, five TextViews), so
     * an argument swapped in the call from bind would still compile and bind the wrong view to a
     * field.
     */
    public ActivityShortPlayBinding(ConstraintLayout rootView, FrameTextureView animationShortPlay,
            ConstraintLayout ctVipTag, FrameLayout frShortPlay, Group groupView,
            ImageView imgVipTitle, ImageView ivDetailFilmListImageView,
            LottieAnimationView lavDetailFilmListAnimationView,
            AliyunListPlayerShortView listPlayerView, LinearLayout llBack, LinearLayout llCollect,
            LinearLayout llEpisode, LinearLayout llShare, LinearLayout llVipSub,
            TextView tvDetailFilmList, TextView tvEpisode, TextView tvFilmName, TextView tvVipSub,
            TextView tvVipTag) {
        this.rootView = rootView;
        this.animationShortPlay = animationShortPlay;
        this.ctVipTag = ctVipTag;
        this.frShortPlay = frShortPlay;
        this.groupView = groupView;
        this.imgVipTitle = imgVipTitle;
        this.ivDetailFilmListImageView = ivDetailFilmListImageView;
        this.lavDetailFilmListAnimationView = lavDetailFilmListAnimationView;
        this.listPlayerView = listPlayerView;
        this.llBack = llBack;
        this.llCollect = llCollect;
        this.llEpisode = llEpisode;
        this.llShare = llShare;
        this.llVipSub = llVipSub;
        this.tvDetailFilmList = tvDetailFilmList;
        this.tvEpisode = tvEpisode;
        this.tvFilmName = tvFilmName;
        this.tvVipSub = tvVipSub;
        this.tvVipTag = tvVipTag;
    }

    @Override
    public final View getRoot() {
        // Returns the same stored root each time, with no lookup.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself. Without a parent, the inflater has nothing from which to build layout params for the
     * root's layout attributes.
     */
    public static ActivityShortPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShortPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so both paths reach bind the same
        // way. A non-null parent still supplies the layout params for the inflated root.
        View root = inflater.inflate(R.layout.activity_short_play, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a required child is missing, the exception
        // is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Resolves each required child under rootView and returns a filled binding, or throws if any
     * child is absent. rootView must be a ConstraintLayout, or the final cast throws
     * ClassCastException.
     */
    public static ActivityShortPlayBinding bind(View rootView) {
        // Looks up each required child in order and reports the first one that is missing.
        int id;
        // Every failed check breaks out of this labeled block to the shared error code after it.
        // Reaching the return inside the block means all nineteen lookups succeeded.
        missingId: {
            // id is set to the first lookup's id before that lookup runs, so its check can break
            // without assigning. Each later check sets id just before it breaks.
            id = R.id.animation_short_play;
            FrameTextureView animationShortPlay = ViewBindings.findChildViewById(R.id.animation_short_play,rootView);
            if (animationShortPlay == null) {
                break missingId;
            }

            ConstraintLayout ctVipTag = ViewBindings.findChildViewById(R.id.ctVipTag, rootView);
            if (ctVipTag == null) {
                id = R.id.ctVipTag;
                break missingId;
            }

            FrameLayout frShortPlay = ViewBindings.findChildViewById(R.id.fr_short_play, rootView);
            if (frShortPlay == null) {
                id = R.id.fr_short_play;
                break missingId;
            }

            Group groupView = ViewBindings.findChildViewById(R.id.group_view, rootView);
            if (groupView == null) {
                id = R.id.group_view;
                break missingId;
            }

            // imgVipArrow is required like the others but is not passed to the constructor; its
            // lookup only decides whether binding goes on.
            ImageView imgVipArrow = ViewBindings.findChildViewById(R.id.imgVipArrow, rootView);
            if (imgVipArrow == null) {
                id = R.id.imgVipArrow;
                break missingId;
            }

            ImageView imgVipTitle = ViewBindings.findChildViewById(R.id.imgVipTitle, rootView);
            if (imgVipTitle == null) {
                id = R.id.imgVipTitle;
                break missingId;
            }

            ImageView ivDetailFilmListImageView = ViewBindings.findChildViewById(R.id.ivDetailFilmListImageView, rootView);
            if (ivDetailFilmListImageView == null) {
                id = R.id.ivDetailFilmListImageView;
                break missingId;
            }

            LottieAnimationView lavDetailFilmListAnimationView = ViewBindings.findChildViewById(R.id.lavDetailFilmListAnimationView, rootView);
            if (lavDetailFilmListAnimationView == null) {
                id = R.id.lavDetailFilmListAnimationView;
                break missingId;
            }

            AliyunListPlayerShortView listPlayerView = ViewBindings.findChildViewById(R.id.list_player_view, rootView);
            if (listPlayerView == null) {
                id = R.id.list_player_view;
                break missingId;
            }

            LinearLayout llBack = ViewBindings.findChildViewById(R.id.ll_back, rootView);
            if (llBack == null) {
                id = R.id.ll_back;
                break missingId;
            }

            LinearLayout llCollect = ViewBindings.findChildViewById(R.id.ll_collect, rootView);
            if (llCollect == null) {
                id = R.id.ll_collect;
                break missingId;
            }

            LinearLayout llEpisode = ViewBindings.findChildViewById(R.id.ll_episode, rootView);
            if (llEpisode == null) {
                id = R.id.ll_episode;
                break missingId;
            }

            LinearLayout llShare = ViewBindings.findChildViewById(R.id.ll_share, rootView);
            if (llShare == null) {
                id = R.id.ll_share;
                break missingId;
            }

            LinearLayout llVipSub = ViewBindings.findChildViewById(R.id.ll_vip_sub, rootView);
            if (llVipSub == null) {
                id = R.id.ll_vip_sub;
                break missingId;
            }

            TextView tvDetailFilmList = ViewBindings.findChildViewById(R.id.tvDetailFilmList, rootView);
            if (tvDetailFilmList == null) {
                id = R.id.tvDetailFilmList;
                break missingId;
            }

            TextView tvEpisode = ViewBindings.findChildViewById(R.id.tv_episode, rootView);
            if (tvEpisode == null) {
                id = R.id.tv_episode;
                break missingId;
            }

            TextView tvFilmName = ViewBindings.findChildViewById(R.id.tv_film_name, rootView);
            if (tvFilmName == null) {
                id = R.id.tv_film_name;
                break missingId;
            }

            TextView tvVipSub = ViewBindings.findChildViewById(R.id.tv_vip_sub, rootView);
            if (tvVipSub == null) {
                id = R.id.tv_vip_sub;
                break missingId;
            }

            TextView tvVipTag = ViewBindings.findChildViewById(R.id.tvVipTag, rootView);
            if (tvVipTag == null) {
                id = R.id.tvVipTag;
                break missingId;
            }

            // rootView is cast only here, after every child is found, so a root of the wrong type
            // surfaces as ClassCastException only when the layout is otherwise complete.
            return new ActivityShortPlayBinding((ConstraintLayout) rootView, animationShortPlay,
                    ctVipTag, frShortPlay, groupView, imgVipTitle, ivDetailFilmListImageView,
                    lavDetailFilmListAnimationView, listPlayerView, llBack, llCollect, llEpisode,
                    llShare, llVipSub, tvDetailFilmList, tvEpisode, tvFilmName, tvVipSub, tvVipTag);
        }
        // Example: if ll_back is missing after the nine earlier lookups succeed, id is
        // R.id.ll_back and getResourceName returns a name of the form package:id/ll_back. Later
        // lookups are never made, so only the first missing child is reported. getResourceName
        // throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException whose message ends with the resolved
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
