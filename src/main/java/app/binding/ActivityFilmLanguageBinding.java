/*
 * Holds typed references to the views of the activity_film_language layout. inflate builds the
 * view tree without attaching it, adds it to a parent only when asked, then passes it to bind.
 * bind requires six child IDs in a fixed order and throws on the first one that is absent. The
 * result exposes the ConstraintLayout root through getRoot, along with the ad view, a nested
 * empty-state binding, a Group, the back row, the tab indicator and the ViewPager2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.nornelix.daqiandy.widgets.ads.NativeAdsView;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ActivityFilmLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final NativeAdsView adsView;

    /**
     * This is a nested binding rather than a raw view: bind wraps the empty_view child with
     * EmptyViewBinding.bind, so that child's own views are reached through this object.
     */
    public final EmptyViewBinding emptyView;

    /**
     * A ConstraintLayout Group, which lets a caller switch the visibility of all the views it
     * references as one unit.
     */
    public final Group groupView;

    public final LinearLayout backLayout;

    public final MagicIndicator titleTabs;

    public final ViewPager2 pager;

    public ActivityFilmLanguageBinding(ConstraintLayout rootLayout,
            NativeAdsView adsView, EmptyViewBinding emptyView,
            Group groupView, LinearLayout backLayout,
            MagicIndicator titleTabs, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.adsView = adsView;
        this.emptyView = emptyView;
        this.groupView = groupView;
        this.backLayout = backLayout;
        this.titleTabs = titleTabs;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ActivityFilmLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false, so parent only supplies layout params and the root
     * is not attached. The root is added afterwards only when attachToParent is true, and in that
     * case parent must be non-null or addView fails.
     */
    public static ActivityFilmLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_film_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFilmLanguageBinding bind(View rootView) {
        // id is set before each check so that a failure names the view that was missing. For
        // example, if adsView is found but empty_view is not, id still holds R.id.empty_view and
        // the message ends with that view's resource name.
        int id;
        id = R.id.adsView;
        NativeAdsView adsView = (NativeAdsView) s_2.i(R.id.adsView, rootView);
        if (adsView != null) {
            id = R.id.empty_view;
            View emptyView = s_2.i(R.id.empty_view, rootView);
            if (emptyView != null) {
                EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);
                id = R.id.group;
                Group group = (Group) s_2.i(R.id.group, rootView);
                if (group != null) {
                    id = R.id.ll_back;
                    LinearLayout llBack = (LinearLayout) s_2.i(R.id.ll_back, rootView);
                    if (llBack != null) {
                        id = R.id.miTitleTabs;
                        MagicIndicator miTitleTabs = (MagicIndicator) s_2.i(R.id.miTitleTabs, rootView);
                        if (miTitleTabs != null) {
                            id = R.id.vp;
                            ViewPager2 vp = (ViewPager2) s_2.i(R.id.vp, rootView);
                            if (vp != null) {
                                // The root is cast only after every child check passes, so a root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException.
                                return new ActivityFilmLanguageBinding((ConstraintLayout) rootView,
                                        adsView, binding_emptyView, group, llBack, miTitleTabs, vp);
                            }
                        }
                    }
                }
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
