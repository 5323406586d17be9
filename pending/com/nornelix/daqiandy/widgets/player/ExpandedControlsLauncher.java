package com.nornelix.daqiandy.widgets.player;

import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;
import com.nornelix.daqiandy.ui.filmdetail.ExpandedControlsActivity;

/**
 * One-shot session callback that opens the expanded controls.
 */
public final class ExpandedControlsLauncher extends wd.d_2 {
    public final NormalPlayer player;
    public final wd.g_2 sessionManager;

    public ExpandedControlsLauncher(NormalPlayer player, wd.g_2 sessionManager) {
        this.player = player;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void e() {
        NormalPlayer player = this.player;
        Intent intent = new Intent(player.getContext(), ExpandedControlsActivity.class);
        player.getContext().startActivity(intent);
        // 打开一次后移除自身回调
        Preconditions.checkMainThread("Must be called from the main thread.");
        sessionManager.i.remove(this);
    }
}
