package com.nornelix.daqiandy.ui.vip;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for VipCodeDialog. Kind 0 takes a kotlin.Pair result; any other kind must receive a List,
 * or the cast throws ClassCastException.
 */
public final class VipDataCallback implements Function1 {
    public final int kind;
    public final VipCodeDialog owner;

    public VipDataCallback(VipCodeDialog vipCodeDialog, int kind) {
        this.kind = kind;
        this.owner = vipCodeDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                VipCodeDialog.onExchangeResult(this.owner, (kotlin.Pair) obj);
                break;
            default:
                VipCodeDialog.showDiscountTip(this.owner, (List) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
