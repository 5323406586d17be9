/*
 * Keeps a tab strip in step with a ViewPager2 and logs rank page views, and only type 0 does
 * anything, treating target as a FilmRankNewActivity. When a page is selected it selects the
 * matching tab. It then either consumes the activity's one-shot inputEnabled flag or logs an event
 * chosen by the view model's page number. Scroll callbacks do nothing for any type.
 */
package com.nornelix.daqiandy.ui.filmrank;


import androidx.viewpager2.widget.ViewPager2;

import app.analytics.EventTracker;
import app.binding.FilmRankBinding3;
import com.google.android.material.tabs.TabLayout;



public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int mType;
    public final Object target;

    public PageChangeListener(Object obj, int type) {
        this.mType = type;
        this.target = obj;
    }

    private final void onPageIgnored(int position) {
    }

    private final void onStateIgnored(int state) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int current = this.mType;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.mType) {
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mType) {
            case 0:
                FilmRankNewActivity filmRankNewActivity = (FilmRankNewActivity) this.target;
                TabLayout.Tab tab = ((FilmRankBinding3) filmRankNewActivity.getBinding()).filmTagTabs.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                // The flag suppresses logging for exactly one selection and is cleared here, so
                // the following selection logs again.
                if (filmRankNewActivity.inputEnabled) {
                    filmRankNewActivity.inputEnabled = false;
                    return;
                }
                // Page number 1 logs event 14, 2 logs event 12, and any other value logs nothing.
                int rankType = filmRankNewActivity.getViewModel().getPageNumber();
                if (rankType != 1) {
                    if (rankType == 2) {
                        EventTracker.logRankEvent(12, null);
                        return;
                    }
                    return;
                }
                EventTracker.logRankEvent(14, null);
                return;
        }
    }
}
