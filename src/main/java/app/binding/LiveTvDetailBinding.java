/*
 * Binds the activity_live_tv_detail layout, whose root is a NestedScrollView, and exposes sixteen
 * child views plus the root as public fields. inflate produces the tree detached, optionally adds
 * it to parent, and hands it to bind. bind tests twenty ids in a fixed nested order. It keeps
 * sixteen results and only checks the other four (llNewsMore, llPopularMore, playerContainer,
 * tvPopularLabelTitle), then passes the kept views to the constructor. The first null result ends
 * the chain with a NullPointerException naming the id last stored in id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.nornelix.daqiandy.widgets.player.LivePlayer;
import com.hugewaves.vidiwave.R;

public final class LiveTvDetailBinding implements ViewBinding {
    public final NativeAdsView adsView;
    /**
     * Filled from the ctAds id; newsContainer and popularContainer map likewise to ctNews and
     * ctPopular.
     */
    public final ConstraintLayout adsContainer;
    public final LinearLayout backLayout;
    /**
     * rootView and scrollView refer to the same NestedScrollView, because bind casts its argument
     * once and passes it for both.
     */
    public final NestedScrollView rootView;
    public final NestedScrollView scrollView;
    /**
     * From tvChannelCategoryName; channelName comes from tvChannelName.
     */
    public final TextView channelCategoryName;
    public final TextView channelName;
    public final ConstraintLayout newsContainer;
    public final RecyclerView newsList;
    /**
     * From ivNewsMore; the llNewsMore layout, with a similar name, is required by bind but not
     * stored.
     */
    public final ImageView newsMoreButton;
    public final TextView newsLabelTitle;
    /**
     * Typed as plain View, so any view class is accepted. It comes from vNewsLabel, and
     * popularLabelView comes from vPopularLabel.
     */
    public final View newsLabelView;
    public final TextView moreText;
    public final ConstraintLayout popularContainer;
    /**
     * From rlvPopular; newsList comes from rlvNews. bind only checks both for presence and sets
     * nothing on them.
     */
    public final RecyclerView popularList;
    public final View popularLabelView;
    /**
     * Filled from the dpPlayer id, which must resolve to a LivePlayer.
     */
    public final LivePlayer player;
    /**
     * From imgShare; newsMoreButton, the other ImageView field, comes from ivNewsMore.
     */
    public final ImageView shareButton;

    /**
     * The parameter order differs from the field order, and several parameters share a type (four
     * TextView, two RecyclerView, two View). A swapped argument in bind would still compile yet
     * bind the wrong view.
     */
    public LiveTvDetailBinding(NestedScrollView rootView, NativeAdsView adsView, ConstraintLayout adsContainer, ConstraintLayout newsContainer, ConstraintLayout popularContainer, LivePlayer player, ImageView shareButton, ImageView newsMoreButton, LinearLayout backLayout, NestedScrollView scrollView, RecyclerView newsList, RecyclerView popularList, TextView channelCategoryName, TextView channelName, TextView moreText, TextView newsLabelTitle, View newsLabelView, View popularLabelView) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.adsContainer = adsContainer;
        this.newsContainer = newsContainer;
        this.popularContainer = popularContainer;
        this.player = player;
        this.shareButton = shareButton;
        this.newsMoreButton = newsMoreButton;
        this.backLayout = backLayout;
        this.scrollView = scrollView;
        this.newsList = newsList;
        this.popularList = popularList;
        this.channelCategoryName = channelCategoryName;
        this.channelName = channelName;
        this.moreText = moreText;
        this.newsLabelTitle = newsLabelTitle;
        this.newsLabelView = newsLabelView;
        this.popularLabelView = popularLabelView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attach false, so no parent layout params are applied and addView
     * is never reached.
     */
    public static LiveTvDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveTvDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView, so the returned
        // root is the inflated NestedScrollView and not the parent.
        View inflate = inflater.inflate(R.layout.activity_live_tv_detail, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiveTvDetailBinding bind(View rootView) {
        // Checks each required child in turn; the first missing one is reported.
        int id;
        id = R.id.adsView;
        // Each stored result is held in a local so the constructor call at the end can use it once
        // every later check has passed.
        NativeAdsView adsView = (NativeAdsView) m6.s_2.i(R.id.adsView, rootView);
        if (adsView != null) {
            id = R.id.ctAds;
            ConstraintLayout adsContainer = (ConstraintLayout) m6.s_2.i(R.id.ctAds, rootView);
            if (adsContainer != null) {
                id = R.id.ctNews;
                ConstraintLayout newsContainer = (ConstraintLayout) m6.s_2.i(R.id.ctNews, rootView);
                if (newsContainer != null) {
                    id = R.id.ctPopular;
                    ConstraintLayout popularContainer = (ConstraintLayout) m6.s_2.i(R.id.ctPopular, rootView);
                    if (popularContainer != null) {
                        id = R.id.dpPlayer;
                        // dpPlayer is cast to LivePlayer; a view of another class under that id
                        // throws ClassCastException before the null test.
                        LivePlayer player = (LivePlayer) m6.s_2.i(R.id.dpPlayer, rootView);
                        if (player != null) {
                            id = R.id.imgShare;
                            ImageView shareButton = (ImageView) m6.s_2.i(R.id.imgShare, rootView);
                            if (shareButton != null) {
                                id = R.id.ivNewsMore;
                                ImageView newsMoreButton = (ImageView) m6.s_2.i(R.id.ivNewsMore, rootView);
                                if (newsMoreButton != null) {
                                    id = R.id.llBack;
                                    LinearLayout backLayout = (LinearLayout) m6.s_2.i(R.id.llBack, rootView);
                                    if (backLayout != null) {
                                        id = R.id.llNewsMore;
                                        // llNewsMore and llPopularMore must be non-null, but their
                                        // values are discarded.
                                        if (((LinearLayout) m6.s_2.i(R.id.llNewsMore, rootView)) != null) {
                                            id = R.id.llPopularMore;
                                            if (((LinearLayout) m6.s_2.i(R.id.llPopularMore, rootView)) != null) {
                                                // The root is cast only after ten checks pass. A
                                                // root of another type therefore throws
                                                // ClassCastException here instead of the
                                                // missing-view error, while a tree missing an
                                                // earlier id reports that id first.
                                                NestedScrollView scrollView = (NestedScrollView) rootView;
                                                id = R.id.playerContainer;
                                                // playerContainer must be present and be a
                                                // RoundRelativeLayout, but it is not stored.
                                                if (((RoundRelativeLayout) m6.s_2.i(R.id.playerContainer, rootView)) != null) {
                                                    id = R.id.rlvNews;
                                                    RecyclerView newsList = (RecyclerView) m6.s_2.i(R.id.rlvNews, rootView);
                                                    if (newsList != null) {
                                                        id = R.id.rlvPopular;
                                                        RecyclerView popularList = (RecyclerView) m6.s_2.i(R.id.rlvPopular, rootView);
                                                        if (popularList != null) {
                                                            id = R.id.tvChannelCategoryName;
                                                            TextView channelCategoryName = (TextView) m6.s_2.i(R.id.tvChannelCategoryName, rootView);
                                                            if (channelCategoryName != null) {
                                                                id = R.id.tvChannelName;
                                                                TextView channelName = (TextView) m6.s_2.i(R.id.tvChannelName, rootView);
                                                                if (channelName != null) {
                                                                    id = R.id.tvMore;
                                                                    TextView moreText = (TextView) m6.s_2.i(R.id.tvMore, rootView);
                                                                    if (moreText != null) {
                                                                        id = R.id.tvNewsLabelTitle;
                                                                        TextView newsLabelTitle = (TextView) m6.s_2.i(R.id.tvNewsLabelTitle, rootView);
                                                                        if (newsLabelTitle != null) {
                                                                            id = R.id.tvPopularLabelTitle;
                                                                            // tvPopularLabelTitle is checked and dropped, unlike
                                                                            // tvNewsLabelTitle, which becomes newsLabelTitle.
                                                                            if (((TextView) m6.s_2.i(R.id.tvPopularLabelTitle, rootView)) != null) {
                                                                                id = R.id.vNewsLabel;
                                                                                // No cast here: vNewsLabel and vPopularLabel are
                                                                                // accepted as any View type.
                                                                                View newsLabelView = m6.s_2.i(R.id.vNewsLabel, rootView);
                                                                                if (newsLabelView != null) {
                                                                                    id = R.id.vPopularLabel;
                                                                                    View popularLabelView = m6.s_2.i(R.id.vPopularLabel, rootView);
                                                                                    if (popularLabelView != null) {
                                                                                        // scrollView is passed twice, as rootView and as
                                                                                        // scrollView.
                                                                                        return new LiveTvDetailBinding(scrollView, adsView, adsContainer, newsContainer, popularContainer, player, shareButton, newsMoreButton, backLayout, scrollView, newsList, popularList, channelCategoryName, channelName, moreText, newsLabelTitle, newsLabelView, popularLabelView);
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
                }
            }
        }
        // Example: if every id up to rlvNews passes but rlvPopular is missing, id is
        // R.id.rlvPopular and that name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
