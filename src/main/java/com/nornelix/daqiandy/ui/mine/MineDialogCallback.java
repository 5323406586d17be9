/*
 * Handles the two answers of a dialog shown by MineFragment: cancel either shows a
 * permission-denied message or starts login, and confirm records a payment event and refreshes the
 * page data and the VIP banner.
 */
package com.nornelix.daqiandy.ui.mine;

import androidx.fragment.app.FragmentActivity;
import app.analytics.EventTracker;
import app.binding.FragmentMineBinding;
import app.util3.AppHelpers;
import com.nornelix.daqiandy.widgets.CancelListener;
import com.nornelix.daqiandy.widgets.OnConfirmCallback;
import com.nornelix.daqiandy.widgets.OnConfirmListener;
import com.hugewaves.vidiwave.R;

// Dialog callback — implements CancelListener + OnConfirmListener
public final class MineDialogCallback implements CancelListener, OnConfirmListener, OnConfirmCallback {
    public final MineFragment fragment;
    public MineDialogCallback(MineFragment frag) { this.fragment = frag; }

    @Override
    public void cancel() {
        MineFragment f = this.fragment;
        // A logged-in user only sees the message; the login flow is reached only when isLogin is
        // false.
        if (f.getViewModel().isLogin()) {
            AppHelpers.showFragmentMessage(this.fragment, this.fragment.getString(R.string.permission_denied));
            return;
        }
        FragmentActivity act = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and in that case cancel does
        // nothing.
        if (act != null) {
            f.getViewModel().goLogin(act);
        }
    }

    @Override
    public void confirm() {
        EventTracker.trackPaymentEvent(12, 38);
        this.fragment.refreshViewModelData();
        FragmentMineBinding binding = (FragmentMineBinding) this.fragment.getBinding();
        com.nornelix.daqiandy.ui.vip.MineVipLayout vipBanner = binding.mineVipLayout;
        vipBanner.refreshVipView();
    }
}
