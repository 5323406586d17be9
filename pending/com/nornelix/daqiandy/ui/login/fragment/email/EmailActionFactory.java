/*
 * Runs one of two actions from the email code sheet, chosen by type, and returns Unit in both
 * cases. Type 0 records the send time, starts the view model's resend countdown and, if the
 * fragment still has a context, asks resendCode to send a new code to the fragment's email. Any
 * other type opens the contact-us link from VipConfig with a VIEW intent.
 */
package com.nornelix.daqiandy.ui.login.fragment.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.member.VipConfig;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.logging2.AppHelper;

public final class EmailActionFactory implements Function0 {
    public final int type;
    public final EmailCodeBottomSheetFragment fragment;

    public EmailActionFactory(EmailCodeBottomSheetFragment emailCodeBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = emailCodeBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int actionType = this.type;
        Unit unit = Unit.INSTANCE;
        EmailCodeBottomSheetFragment fragment = this.fragment;
        switch (actionType) {
            case 0:
                MMKV mmkv = ConfigKeys.getMmkv();
                // EmailViewModel.restoreCountdown reads the same sendTimeKey, so this time lets
                // the countdown resume after the sheet is rebuilt.
                AppHelper.putLongValue(mmkv, ConfigKeys.sendTimeKey, System.currentTimeMillis());
                fragment.getViewModel().startCountdown();
                if (fragment.getContext() != null) {
                    EmailViewModel viewModel = fragment.getViewModel();
                    String email = fragment.email;
                    // A null email is replaced by an empty string, so resendCode still runs
                    // instead of being skipped.
                    if (email == null) {
                        email = "";
                    }
                    SendEmailCodeLambdaKt.resendCode(viewModel, fragment.requireActivity(), email, null);
                }
                return unit;
            default:
                ConfigItem contactUs = VipConfig.getContactUs(null);
                if (contactUs != null) {
                    Uri uri = Uri.parse(contactUs.getValue());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Context context = fragment.getActivity();
                    // If the fragment is detached, getActivity is null and nothing opens; a null
                    // contact-us item also opens nothing.
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                return unit;
        }
    }
}
