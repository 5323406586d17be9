/*
 * 选集弹窗的单参数回调：kind 为 0 时把收到的 ArrayList 交给 updateEpisodes 刷新选集；其他任何值都会关闭弹窗，收到的 View 不参与处理。
 */
package com.nornelix.daqiandy.ui.shortplay.frg;

import android.view.View;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * 短剧选集视图回调
 */
public final class ViewCallback implements Function1 {

    public final int kind;
    public final ShortPlaySelectEpisodeFragment owner;

    public ViewCallback(ShortPlaySelectEpisodeFragment selector, int i) {
        this.kind = i;
        this.owner = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // 任何非 0 的 kind 都走 default 分支；两条分支最后都返回 Unit.INSTANCE，以满足 Function1 对返回值的要求。
        switch (this.kind) {
            case 0:
                // 刷新选集 ui
                ShortPlaySelectEpisodeFragment.updateEpisodes(this.owner, (ArrayList) obj);
                break;
            default:
                // 关闭选集弹窗
                View view = (View) obj;
                this.owner.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
