package com.nornelix.daqiandy.ui.vip;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for VipCodeDialog. Kind 0 takes a kotlin.Pair result; any other kind must receive a List,
 * or the cast throws ClassCastException.
 */
public final class VipDataCallback implements Function1<Object, Unit> {
    public final int kind;
    public final VipCodeDialog owner;

    public VipDataCallback(VipCodeDialog vipCodeDialog, int kind) {
        this.kind = kind;
        this.owner = vipCodeDialog;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (kind) {
            case 0:
                this.owner.onExchangeResult((kotlin.Pair<Boolean, Object>) obj);
                break;
            default:
                this.owner.showDiscountTip((List<?>) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
