package com.nornelix.daqiandy.ui.sportlive;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.d1_2;
import compat.ObserverCompat;
import ui.compat.PopupHolder;
import ui.compat.SpinnerListPopup;
import compat.SpinnerTextCompat;
import layout.AnimationEndListener;
import layout.FlowLayoutHost;
import menu.MenuWindowInfo;
import menu.MultiMenuPopup;
import menu.SingleMenuPopup;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * The library kinds' code moved out of SportLiveLayoutListener: 1 and 2 (appcompat's menu popups),
 * 3 (a flow layout's fade-in), 4 (AppCompatSpinner) and the default (the spinner list popup). The
 * app constructs only kind 0 (SportLiveTVNewActivity) itself, so these branches never run in it; the
 * file stays out of the build.
 */
final class SportLiveLayoutListenerLibraryInternals implements ViewTreeObserver.OnGlobalLayoutListener {
    int i;
    Object obj;
    public final void onGlobalLayout() {
        switch (i) {
            case 1:
                MultiMenuPopup multiMenuPopup = (MultiMenuPopup) obj;
                ArrayList arrayList = multiMenuPopup.showingMenus;
                // Only shown, non-modal menus with at least one open window follow their anchor,
                // and this listener stays registered.
                if (multiMenuPopup.isShowing() && arrayList.size() > 0 && !((MenuWindowInfo) arrayList.get(0)).window.modal) {
                    View view = multiMenuPopup.anchorView;
                    // A detached or hidden anchor closes the menus; otherwise each window is shown
                    // again to track the anchor's new position.
                    if (view == null || !view.isShown()) {
                        multiMenuPopup.dismiss();
                    } else {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((MenuWindowInfo) it.next()).window.show();
                        }
                    }
                    break;
                }
                break;
            case 2:
                SingleMenuPopup singleMenuPopup = (SingleMenuPopup) obj;
                PopupHolder popupHolder = singleMenuPopup.popup;
                // A modal popup is left alone, and a lost anchor dismisses it.
                if (singleMenuPopup.isShowing() && !popupHolder.modal) {
                    View view2 = singleMenuPopup.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        singleMenuPopup.dismiss();
                    } else {
                        popupHolder.show();
                    }
                    break;
                }
                break;
            case 3:
                FlowLayoutHost flowLayoutHost = (FlowLayoutHost) obj;
                // Removed first so that later layouts do not start the fade a second time.
                flowLayoutHost.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (flowLayoutHost.pendingItems != null && flowLayoutHost.pendingItems.size() != 0) {
                    AnimationEndListener animationEndListener = new AnimationEndListener(flowLayoutHost, 0);
                    int firstVisiblePosition = flowLayoutHost.listView.getFirstVisiblePosition();
                    boolean listenerSet = false;
                    for (int index = 0; index < flowLayoutHost.listView.getChildCount(); index++) {
                        View childAt = flowLayoutHost.listView.getChildAt(index);
                        // The adapter index is offset by the first visible row; for example, row 5
                        // plus child 2 is item 7.
                        items.ItemRef itemRef = (items.ItemRef) flowLayoutHost.adapter.getItem(firstVisiblePosition + index);
                        if (flowLayoutHost.pendingItems.contains(itemRef)) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(flowLayoutHost.fadeInDuration);
                            alphaAnimation.setFillEnabled(true);
                            alphaAnimation.setFillAfter(true);
                            // Only the first animation gets the end listener, so completion is
                            // reported once however many rows fade.
                            if (!listenerSet) {
                                alphaAnimation.setAnimationListener(animationEndListener);
                                listenerSet = true;
                            }
                            childAt.clearAnimation();
                            childAt.startAnimation(alphaAnimation);
                        }
                    }
                    break;
                } else {
                    // A null or empty pending set finishes the fade immediately, with no
                    // animation.
                    flowLayoutHost.finishFadeIn(true);
                    break;
                }
            case 4:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) obj;
                if (!appCompatSpinner.getInternalPopup().b()) {
                    appCompatSpinner.f.i(SpinnerTextCompat.textDirection(appCompatSpinner), SpinnerTextCompat.textAlignment(appCompatSpinner));
                }
                // The observer can be null, and the listener is removed after this first pass.
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    ObserverCompat.removeGlobalLayoutListener(viewTreeObserver, this);
                }
                break;
            default:
                SpinnerListPopup spinnerListPopup = (SpinnerListPopup) obj;
                View view3 = spinnerListPopup.spinner;
                WeakHashMap weakHashMap = d1_2.a;
                // A spinner that is detached or fully off screen closes the popup; otherwise the
                // width is recomputed before showing it again.
                if (!view3.isAttachedToWindow() || !spinnerListPopup.spinner.getGlobalVisibleRect(spinnerListPopup.tempRect)) {
                    spinnerListPopup.dismiss();
                    break;
                } else {
                    spinnerListPopup.updateDropDownWidth();
                    spinnerListPopup.show();
                    break;
                }
        }
    }

}
