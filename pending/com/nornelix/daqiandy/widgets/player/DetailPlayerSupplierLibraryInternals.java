package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import cn.jzvd.JZDataSource;
import com.inmobi.media.Y9;

/**
 * The InMobi SDK's own supplier (DetailPlayerSupplier's last branch: its Y9 with a Context) that was
 * folded into {@link DetailPlayerSupplier}. No app code constructs it.
 */
final class DetailPlayerSupplierLibraryInternals {
    Object first;
    Object second;
    long time;
    int actionType;

    Object invoke() {
        switch (actionType) {
            default:
                return com.inmobi.media.r_2.a((Y9) first, (Context) second, time);
        }
    }
}
