package com.nornelix.daqiandy.widgets.player;

import android.content.Context;

import cn.jzvd.JZDataSource;


/**
 * Kotlin Function0 that defers a DetailPlayer call taking a JZDataSource and a time. actionType 0
 * calls changeUrl2, 1 calls onDataSourceAction, and any other value returns null without calling
 * anything.
 */
public final class DetailPlayerSupplier implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final Object second;
    public final long time;
    public final int actionType;

    public DetailPlayerSupplier(int actionType, Object first, Object second, long time) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        // first and second are cast only here, so a wrong type shows up as a ClassCastException
        // when the function is invoked, not when it is built.
        switch (actionType) {
            case 0:
                return DetailPlayer.changeUrl2((DetailPlayer) first, (JZDataSource) second, time);
            case 1:
                return DetailPlayer.onDataSourceAction((DetailPlayer) first, (JZDataSource) second, time);
        }
        return null;
    }
}
