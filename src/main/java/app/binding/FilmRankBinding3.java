/*
 * Binds the activity_film_rank_new_layout tree, a LinearLayout root holding an included
 * empty-state view, a RinkTabLayout, a TabLayout and a ViewPager2. bind checks layout_empty,
 * rank_tab, tab_film_tag and viewPager in that order, wraps layout_empty in a nested
 * EmptyViewBinding and passes everything to the constructor. inflate only creates the tree and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.nornelix.daqiandy.widgets.RinkTabLayout;
import com.hugewaves.vidiwave.R;

public final class FilmRankBinding3 implements ViewBinding {
    /**
     * Nested binding for the layout_empty view, built by EmptyViewBinding.bind on the view
     * returned for that id.
     */
    public final EmptyViewBinding emptyState;
    public final TabLayout filmTagTabs;
    public final RinkTabLayout rankTab;
    public final LinearLayout rootView;
    public final ViewPager2 viewPager;

    /**
     * The constructor takes rankTab before filmTagTabs, the reverse of the field declaration
     * order, so arguments must follow the parameter list.
     */
    public FilmRankBinding3(LinearLayout rootView2, EmptyViewBinding emptyState2, RinkTabLayout rankTab2, TabLayout filmTagTabs2, ViewPager2 viewPager2) {
        this.rootView = rootView2;
        this.emptyState = emptyState2;
        this.rankTab = rankTab2;
        this.filmTagTabs = filmTagTabs2;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FilmRankBinding3 bind(View rootView2) {
        // id tracks the check in progress: if layout_empty and rank_tab give views but
        // tab_film_tag gives null, the message names tab_film_tag.
        int id = R.id.layout_empty;
        View findChildViewById = m6.s_2.i(R.id.layout_empty, rootView2);
        if (findChildViewById != null) {
            // EmptyViewBinding.bind runs before rank_tab is checked, so any exception it throws is
            // raised ahead of an error for the later ids.
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(findChildViewById);
            id = R.id.rank_tab;
            RinkTabLayout findChildViewById2 = (RinkTabLayout) m6.s_2.i(R.id.rank_tab, rootView2);
            if (findChildViewById2 != null) {
                id = R.id.tab_film_tag;
                TabLayout findChildViewById3 = (TabLayout) m6.s_2.i(R.id.tab_film_tag, rootView2);
                if (findChildViewById3 != null) {
                    id = R.id.viewPager;
                    ViewPager2 findChildViewById4 = (ViewPager2) m6.s_2.i(R.id.viewPager, rootView2);
                    if (findChildViewById4 != null) {
                        return new FilmRankBinding3((LinearLayout) rootView2, emptyViewBinding, findChildViewById2, findChildViewById3, findChildViewById4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FilmRankBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilmRankBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_film_rank_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
