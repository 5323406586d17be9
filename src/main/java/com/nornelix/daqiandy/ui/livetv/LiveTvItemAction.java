package com.nornelix.daqiandy.ui.livetv;

import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity;

import java.util.List;

/**
 * Kind 0 needs a LiveTvFragment receiver and any other kind a ShortVideoPlayActivity. A mismatched
 * receiver fails with ClassCastException when invoked. Returns the Unit value either way.
 */
public final class LiveTvItemAction implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final Object receiver;
    public final int p1;

    public LiveTvItemAction(Object obj, int position, int kind) {
        this.$kind = kind;
        this.receiver = obj;
        this.p1 = position;
    }

    @Override
    public final Object invoke() {
        int kind = this.$kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int position = this.p1;
        Object obj = this.receiver;
        switch (kind) {
            default:
                ShortVideoPlayActivity shortVideoPlayActivity = (ShortVideoPlayActivity) obj;
                int defaultPosition = ShortVideoPlayActivity.defaultPosition;
                shortVideoPlayActivity.showUnlockDialog(position);
                return unit;
        }
    }
}
