/*
 * Kotlin Function1 that routes its single argument to one of twenty static DetailPlayer methods
 * chosen by actionType. Each branch casts the argument to the type that method takes and returns
 * whatever the method returns, so one class serves as a callback for many different views.
 */
package com.nornelix.daqiandy.widgets.player;

import android.view.Surface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.bean.SpecialPointBean;

public final class DetailPlayerViewBinder implements kotlin.jvm.functions.Function1 {
    public final DetailPlayer player;
    public final int actionType;

    public DetailPlayerViewBinder(DetailPlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public Object invoke(Object view) {
        switch (actionType) {
            case 0:
                return DetailPlayer.calculateBufferingTime2(player, (TextView) view);
            case 1:
                return DetailPlayer.onTextViewAction1(player, (TextView) view);
            case 2:
                return DetailPlayer.onTextViewAction2(player, (TextView) view);
            case 3:
                return DetailPlayer.onImageViewAction3(player, (ImageView) view);
            case 4:
                return DetailPlayer.onImageViewAction4(player, (ImageView) view);
            case 5:
                return DetailPlayer.onLayoutAction(player, (ConstraintLayout) view);
            case 6:
                return DetailPlayer.onImageViewAction6(player, (ImageView) view);
            case 7:
                return DetailPlayer.onImageViewAction7(player, (ImageView) view);
            case 8:
                return DetailPlayer.onTextViewAction8(player, (TextView) view);
            case 9:
                return DetailPlayer.initOnFullScreen2(player, (ImageView) view);
            case 10:
                return DetailPlayer.onSpecialPointAction(player, (SpecialPointBean) view);
            case 11:
                return DetailPlayer.onImageViewAction11(player, (ImageView) view);
            case 12:
                return DetailPlayer.markerSeekBarInit(player, (ImageView) view);
            case 13:
                return DetailPlayer.initPlayerMarkerSeekBar2(player, (TextView) view);
            case 14:
                return DetailPlayer.onImageViewAction14(player, (ImageView) view);
            case 15:
                return DetailPlayer.skipEndingToNext(player, (TextView) view);
            case 16:
                return DetailPlayer.onImageViewAction16(player, (ImageView) view);
            case 17:
                // The Boolean is unboxed before the call, so a null argument throws
                // NullPointerException here instead of reaching initVipTimeView2.
                return DetailPlayer.initVipTimeView2(player, (boolean) ((Boolean) view));
            case 18:
                return DetailPlayer.onImageViewAction18(player, (ImageView) view);
            default:
                // Every actionType below 0 or above 18 lands here and is treated as a Surface.
                return DetailPlayer.onSurfaceAction(player, (Surface) view);
        }
    }
}
