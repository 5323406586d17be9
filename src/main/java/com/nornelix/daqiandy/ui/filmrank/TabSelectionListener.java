/*
 * Reacts to TabLayout selection changes in two modes chosen by mType. Type 0 treats callback as a
 * FilmRankNewActivity: it styles the tab's tv_rank_tag text dark and bold when selected and
 * lighter and normal when unselected, and scrolls the activity's ViewPager2 to that tab. Every
 * other type moves a classic ViewPager to the tab's position with no styling.
 */
package com.nornelix.daqiandy.ui.filmrank;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding.FilmRankBinding3;

import com.google.android.material.tabs.TabLayout;
import com.hugewaves.vidiwave.R;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int mType;
    public final KeyEvent.Callback callback;

    public TabSelectionListener(KeyEvent.Callback callback, int type) {
        this.mType = type;
        this.callback = callback;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.mType) {
            case 0:
                FilmRankNewActivity filmRankNewActivity = (FilmRankNewActivity) this.callback;
                // A null tab or a tab without a custom view skips the styling, and the pager moves
                // only when the tab is non-null.
                View view = tab != null ? tab.getCustomView() : null;
                TextView textView = view != null ? (TextView) view.findViewById(R.id.tv_rank_tag) : null;
                if (textView != null) {
                    textView.setTextColor(filmRankNewActivity.getResources().getColor(R.color.color_232323));
                }
                if (textView != null) {
                    // Style 1 is Typeface.BOLD; the unselected path resets it with 0,
                    // Typeface.NORMAL.
                    textView.setTypeface(null, 1);
                }
                // Smooth scroll. If a page callback then selects this same tab again, TabLayout
                // reports it through onTabReselected, which does nothing here.
                if (tab != null) {
                    ((FilmRankBinding3) filmRankNewActivity.getBinding()).viewPager.setCurrentItem(tab.getPosition(), true);
                }
                return;
            default:
                ((ViewPager) this.callback).setCurrentItem(tab.getPosition());
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (this.mType) {
            case 0:
                TextView textView = null;
                View view = tab != null ? tab.getCustomView() : null;
                if (view != null) {
                    textView = (TextView) view.findViewById(R.id.tv_rank_tag);
                }
                if (textView != null) {
                    textView.setTextColor(((FilmRankNewActivity) this.callback).getResources().getColor(R.color.color_b1a597));
                }
                if (textView != null) {
                    textView.setTypeface(null, 0);
                }
                return;
            default:
                return;
        }
    }
}
