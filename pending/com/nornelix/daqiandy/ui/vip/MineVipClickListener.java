package com.nornelix.daqiandy.ui.vip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nornelix.daqiandy.bean.ActivitiesBean;
import com.nornelix.daqiandy.member.VipManager;
import com.nornelix.daqiandy.ui.mine.MineFragment;

import app.analytics.EventTracker;
import app.binding.FragmentMineBinding;
import launcher.ActivityLauncher;

/**
 * Click handler for the VIP area on the mine screen. variant picks the event code and the launch
 * source, and any value other than 0 or 1 takes the default branch.
 */
public final class MineVipClickListener implements View.OnClickListener {

    public final int variant;
    public final MineVipLayout layout;

    public MineVipClickListener(MineVipLayout mineVipLayout,
                               int i) {
        variant = i;
        layout = mineVipLayout;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        int defaultIntValue;
        switch (variant) {
            case 0:
                defaultIndex = MineVipLayout.DEFAULT_INDEX;
                // Account event codes by variant: 0 logs 2, 1 logs 4, and any other variant logs
                // 3.
                EventTracker.logAccountMainEvent(2);
                VipHost mineVipLayoutListener = this.layout.getMMineVipLayoutLister();
                if (mineVipLayoutListener != null) {
                    // The cast assumes the listener is a MineFragment; any other VipHost
                    // implementation throws ClassCastException here.
                    MineFragment mineFragment = (MineFragment) mineVipLayoutListener;
                    FragmentActivity requireActivity = mineFragment.getActivity();
                    // getActivity() returns null once the fragment is detached. Nothing is
                    // launched then, but the login check below still runs.
                    if (requireActivity != null) {
                        defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                        // The bean may be null. In that case, both retainImage and the activity id
                        // are passed as null.
                        ActivitiesBean activitiesBean = ((FragmentMineBinding) mineFragment.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        String retainImage = activitiesBean != null ? activitiesBean.getRetainImage() : null;
                        ActivitiesBean activitiesBean1 = ((FragmentMineBinding) mineFragment.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        // Source code 22 is used here, 11 in the default branch, and 13 or 0 in
                        // variant 1.
                        ActivityLauncher.startPremiumPurchase(requireActivity, 0, mineFragment.loginResultLauncher, 22, null, null, null, null, retainImage, activitiesBean1 != null ? activitiesBean1.getActivityId() : null, null);
                    }
                    // Login event 4 is logged only when the user is not logged in, and variant 1
                    // never logs it.
                    if (!mineFragment.getViewModel().isLogin()) {
                        EventTracker.logLoginEvent(4);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                defaultIndex = MineVipLayout.DEFAULT_INDEX;
                EventTracker.logAccountMainEvent(4);
                VipHost mineVipLayoutListener2 = this.layout.getMMineVipLayoutLister();
                if (mineVipLayoutListener2 != null) {
                    MineFragment mineFragment2 = (MineFragment) mineVipLayoutListener2;
                    FragmentActivity requireActivity2 = mineFragment2.getActivity();
                    if (requireActivity2 != null) {
                        Object vipManager = VipManager.Companion;
                        // This flag alone chooses source 13 over 0 for variant 1.
                        boolean booleanValue = androidx.media3.exoplayer.f_2.B();
                        defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                        ActivitiesBean activitiesBean2 = ((FragmentMineBinding) mineFragment2.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        String retainImage2 = activitiesBean2 != null ? activitiesBean2.getRetainImage() : null;
                        ActivitiesBean activitiesBean3 = ((FragmentMineBinding) mineFragment2.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        ActivityLauncher.startPremiumPurchase(requireActivity2, 0, mineFragment2.loginResultLauncher, booleanValue ? 13 : 0, null, null, null, null, retainImage2, activitiesBean3 != null ? activitiesBean3.getActivityId() : null, null);
                    }
                    return;
                }
                return;
            default:
                defaultIndex = MineVipLayout.DEFAULT_INDEX;
                EventTracker.logAccountMainEvent(3);
                VipHost mineVipLayoutListener3 = this.layout.getMMineVipLayoutLister();
                if (mineVipLayoutListener3 != null) {
                    MineFragment mineFragment3 = (MineFragment) mineVipLayoutListener3;
                    FragmentActivity requireActivity3 = mineFragment3.getActivity();
                    if (requireActivity3 != null) {
                        defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                        ActivitiesBean activitiesBean4 = ((FragmentMineBinding) mineFragment3.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        String retainImage3 = activitiesBean4 != null ? activitiesBean4.getRetainImage() : null;
                        ActivitiesBean activitiesBean5 = ((FragmentMineBinding) mineFragment3.getBinding()).specialPriceMineLayout.getMActivitiesBean();
                        ActivityLauncher.startPremiumPurchase(requireActivity3, 0, mineFragment3.loginResultLauncher, 11, null, null, null, null, retainImage3, activitiesBean5 != null ? activitiesBean5.getActivityId() : null, null);
                    }
                    if (!mineFragment3.getViewModel().isLogin()) {
                        EventTracker.logLoginEvent(4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
