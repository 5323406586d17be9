/*
 * Routes each value to one of the dialog fragment's three handlers, chosen by the kind fixed at
 * construction.
 */
package com.nornelix.base.view;

import kotlin.jvm.functions.Function1;

public final class BaseDialogCallback implements Function1 {
    public final int kind;
    public final BaseDialogMvvmFragment fragment;

    public BaseDialogCallback(BaseDialogMvvmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return BaseDialogMvvmFragment.onToastMessage(fragment, (String) value);
            case 1: return BaseDialogMvvmFragment.onToastCenterMessage(fragment, (String) value);
            // Every kind other than 0 and 1 lands here, so the value must then be a Boolean.
            default: return BaseDialogMvvmFragment.onLoadingChanged(fragment, (Boolean) value);
        }
    }
}
