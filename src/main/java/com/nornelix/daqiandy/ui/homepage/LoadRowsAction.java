/*
 * Fills the home list from a PageBean: its rows, or null when the page is null, go to
 * buildHomeItems, and the result replaces the adapter's list. Both modes run the same code, and
 * invoke returns Unit.
 */
package com.nornelix.daqiandy.ui.homepage;

import com.nornelix.daqiandy.bean.PageBean;

import kotlin.jvm.functions.Function0;

/** Replaces the home adapter's items with the items built from the page's rows. */
public final class LoadRowsAction implements Function0 {
    public final HomePageFragment fragment;
    /**
     * May be null; invoke then passes null rows to buildHomeItems.
     */
    public final PageBean pageBean;
    public final /* synthetic */ int mode;

    public LoadRowsAction(HomePageFragment fragment, PageBean pageBean, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.pageBean = pageBean;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fragment.getHomeAdapter().setList(this.fragment.buildHomeItems(pageBean != null ? pageBean.getRows() : null));
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.getHomeAdapter().setList(this.fragment.buildHomeItems(pageBean != null ? pageBean.getRows() : null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
