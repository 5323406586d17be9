package com.nornelix.daqiandy.ui.homepage;

import android.view.ViewTreeObserver;

import app.binding.HomePageBinding;

/**
 * Global layout listener. Mode 0 reports exposure of the home content list once it is laid out;
 * the other modes, which no app code constructs, wait in HomeLayoutListenerUnstarted.
 */
public final class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public /* synthetic */ HomeLayoutListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                HomePageFragment homePageFragment = (HomePageFragment) this.target;
                ((HomePageBinding) homePageFragment.getBinding()).rvCategoryContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                homePageFragment.reportVisibleCategories(((HomePageBinding) homePageFragment.getBinding()).rvCategoryContents);
                return;
        }
    }
}
