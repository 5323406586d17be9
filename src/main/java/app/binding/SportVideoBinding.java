/*
 * Binds the activity_sport_video layout, whose root is a CoordinatorLayout containing an app bar,
 * a toolbar, a MagicIndicator, a ViewPager2, a VideoPlayer and several text, image and plain
 * views. inflate creates the layout without attaching, optionally adds it to a parent, and passes
 * it to bind. bind resolves seventeen IDs one by one and stops at the first null with a
 * NullPointerException naming it. Otherwise it constructs the binding from the root plus thirteen
 * of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.VideoPlayer;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SportVideoBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Returned by getRoot; set from the view handed to bind, not from a lookup.
     */
    public final CoordinatorLayout root;
    /**
     * Child with ID appBarLayout. Field names follow the IDs except back_cover, ll_back, tv_title
     * and v_gone, which become backCover, llBack, tvTitle and vGone.
     */
    public final AppBarLayout appBarLayout;
    public final ImageView backCover;
    public final LinearLayout llBack;
    public final LinearLayout llEditBar;
    public final MagicIndicator miDetailTitleTabs;
    public final Toolbar toolbar;
    public final TextView tvDetailTags;
    public final TextView tvDetailTitle;
    public final TextView tvTitle;
    public final View vDetailCoverBottomShadows;
    public final View vDetailCoverTopShadows;
    /**
     * vGone and the two shadow fields are typed as plain View, so callers get only View methods
     * without a cast.
     */
    public final View vGone;
    public final ViewPager2 vp;

    /**
     * Arguments are taken in this fixed order and stored unchecked; bind supplies thirteen
     * non-null children after the root.
     */
    public SportVideoBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView back_cover, LinearLayout ll_back, LinearLayout llEditBar, MagicIndicator miDetailTitleTabs, Toolbar toolbar, TextView tvDetailTags, TextView tvDetailTitle, TextView tv_title, View vDetailCoverBottomShadows, View vDetailCoverTopShadows, View v_gone, ViewPager2 vp) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.backCover = back_cover;
        this.llBack = ll_back;
        this.llEditBar = llEditBar;
        this.miDetailTitleTabs = miDetailTitleTabs;
        this.toolbar = toolbar;
        this.tvDetailTags = tvDetailTags;
        this.tvDetailTitle = tvDetailTitle;
        this.tvTitle = tv_title;
        this.vDetailCoverBottomShadows = vDetailCoverBottomShadows;
        this.vDetailCoverTopShadows = vDetailCoverTopShadows;
        this.vGone = v_gone;
        this.vp = vp;
    }

    public static SportVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the CoordinatorLayout root itself, which bind
        // casts. With true, it would return the parent.
        View view = inflater.inflate(R.layout.activity_sport_video, parent, false);
        // Manual attach: parent must be non-null here. The one-argument overload avoids this by
        // passing false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes a null parent, so the inflated root gets no parent layout params and is never
     * attached.
     */
    public static SportVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportVideoBinding bind(View rootView) {
        // i records the ID being looked up at each step, so the final message names the first
        // failure. For example, with appBarLayout and back_cover found but dpPlayer null, it
        // reports dpPlayer.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) s_2.i(R.id.appBarLayout, rootView);
        if (appBarLayout != null) {
            i = R.id.back_cover;
            ImageView back_cover = (ImageView) s_2.i(R.id.back_cover, rootView);
            if (back_cover != null) {
                i = R.id.dpPlayer;
                // dpPlayer must exist for bind to succeed but is not handed to the constructor.
                // llComment, playerContainer and sdvDetailCover below are likewise required and
                // not stored.
                VideoPlayer dpPlayer = (VideoPlayer) s_2.i(R.id.dpPlayer, rootView);
                if (dpPlayer != null) {
                    i = R.id.ll_back;
                    LinearLayout ll_back = (LinearLayout) s_2.i(R.id.ll_back, rootView);
                    if (ll_back != null) {
                        i = R.id.llComment;
                        LinearLayout llComment = (LinearLayout) s_2.i(R.id.llComment, rootView);
                        if (llComment != null) {
                            i = R.id.llEditBar;
                            LinearLayout llEditBar = (LinearLayout) s_2.i(R.id.llEditBar, rootView);
                            if (llEditBar != null) {
                                i = R.id.miDetailTitleTabs;
                                MagicIndicator miDetailTitleTabs = (MagicIndicator) s_2.i(R.id.miDetailTitleTabs, rootView);
                                if (miDetailTitleTabs != null) {
                                    i = R.id.playerContainer;
                                    RoundRelativeLayout playerContainer = (RoundRelativeLayout) s_2.i(R.id.playerContainer, rootView);
                                    if (playerContainer != null) {
                                        // The root cast happens only after the first eight IDs
                                        // pass. A root that is not a CoordinatorLayout then throws
                                        // ClassCastException instead of the missing-ID error.
                                        CoordinatorLayout root = (CoordinatorLayout) rootView;
                                        i = R.id.sdvDetailCover;
                                        ImageView sdvDetailCover = (ImageView) s_2.i(R.id.sdvDetailCover, rootView);
                                        if (sdvDetailCover != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) s_2.i(R.id.toolbar, rootView);
                                            if (toolbar != null) {
                                                i = R.id.tvDetailTags;
                                                TextView tvDetailTags = (TextView) s_2.i(R.id.tvDetailTags, rootView);
                                                if (tvDetailTags != null) {
                                                    i = R.id.tvDetailTitle;
                                                    TextView tvDetailTitle = (TextView) s_2.i(R.id.tvDetailTitle, rootView);
                                                    if (tvDetailTitle != null) {
                                                        i = R.id.tv_title;
                                                        TextView tv_title = (TextView) s_2.i(R.id.tv_title, rootView);
                                                        if (tv_title != null) {
                                                            i = R.id.vDetailCoverBottomShadows;
                                                            // The shadow views and v_gone are taken without a
                                                            // cast because they are stored as View.
                                                            View vDetailCoverBottomShadows = s_2.i(R.id.vDetailCoverBottomShadows, rootView);
                                                            if (vDetailCoverBottomShadows != null) {
                                                                i = R.id.vDetailCoverTopShadows;
                                                                View vDetailCoverTopShadows = s_2.i(R.id.vDetailCoverTopShadows, rootView);
                                                                if (vDetailCoverTopShadows != null) {
                                                                    i = R.id.v_gone;
                                                                    View v_gone = s_2.i(R.id.v_gone, rootView);
                                                                    if (v_gone != null) {
                                                                        i = R.id.vp;
                                                                        ViewPager2 vp = (ViewPager2) s_2.i(R.id.vp, rootView);
                                                                        if (vp != null) {
                                                                            // Only reached when all seventeen lookups returned
                                                                            // non-null; vp is the last in the chain.
                                                                            return new SportVideoBinding(root, appBarLayout, back_cover, ll_back, llEditBar, miDetailTitleTabs, toolbar, tvDetailTags, tvDetailTitle, tv_title, vDetailCoverBottomShadows, vDetailCoverTopShadows, v_gone, vp);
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
            }
        }
        // After any failed check, control falls out of the nested ifs to here. getResourceName
        // gives the full name for the ID left in i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
