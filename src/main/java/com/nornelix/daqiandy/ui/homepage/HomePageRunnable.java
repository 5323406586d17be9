/*
 * Performs one UI step on HomePageFragment, chosen by mode: select the header text, hide the
 * history bar, or scroll the category list to its top and then reset load-more. Mode 3 posts a
 * mode-4 instance, so those last two steps run in order.
 */
package com.nornelix.daqiandy.ui.homepage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.HomePageBinding;
import app.logging2.AppHelper;

/** Runnable actions posted by {@code HomePageFragment}, selected by {@code mode}. */
public final class HomePageRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final HomePageFragment fragment;

    public /* synthetic */ HomePageRunnable(HomePageFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // If tvContent uses marquee ellipsizing, being selected is what lets its text
                // scroll.
                this.fragment.getHeaderBinding().tvContent.setSelected(true);
                return;
            // Modes 1 and 2 differ only in the log text. 8 is View.GONE, so the bar leaves the
            // layout instead of just turning invisible.
            case 1:
                HomePageFragment app = this.fragment;
                AppHelper.logDebugXLogPair("HomePageFragment", "ctHistory observe binding.ctHistory.postDelayed isClickViewAndCanClick=" + app.getViewModel().getHistoryAutoHide().getValue());
                ((HomePageBinding) app.getBinding()).ctHistory.setVisibility(8);
                return;
            case 2:
                HomePageFragment app2 = this.fragment;
                AppHelper.logDebugXLogPair("HomePageFragment", "ctHistory binding.ctHistory.postDelayed isClickViewAndCanClick=" + app2.getViewModel().getHistoryAutoHide().getValue());
                ((HomePageBinding) app2.getBinding()).ctHistory.setVisibility(8);
                return;
            case 3:
                HomePageFragment app3 = this.fragment;
                BaseQuickAdapter homeAdapter = app3.getHomeAdapter();
                // Target row is 0 by default and 1 when the adapter has data and a header, so the
                // first content row sits at the top. With an empty list the header check is
                // skipped and row 0 is used.
                int i = 0;
                if (!homeAdapter.getData().isEmpty()) {
                    BaseQuickAdapter homeAdapter2 = app3.getHomeAdapter();
                    if (homeAdapter2.hasHeaderLayout()) {
                        i = 1;
                    }
                }
                ((HomePageBinding) app3.getBinding()).rvCategoryContents.scrollToPosition(i);
                ((HomePageBinding) app3.getBinding()).rvCategoryContents.post(new HomePageRunnable(app3, 4));
                return;
            // Covers mode 4 and any unlisted mode: it re-enables load-more and clears the
            // no-more-data state so paging can start again.
            default:
                HomePageFragment app4 = this.fragment;
                ((HomePageBinding) app4.getBinding()).refreshLayout.setEnableLoadMore(true);
                ((HomePageBinding) app4.getBinding()).refreshLayout.setNoMoreData(false);
                return;
        }
    }
}
