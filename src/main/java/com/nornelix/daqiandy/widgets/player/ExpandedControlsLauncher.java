/*
 * Remote media client callback that opens ExpandedControlsActivity from the player's context on
 * the first status update it receives. It then unregisters itself, so each registration launches
 * the activity once.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;
import com.nornelix.daqiandy.ui.filmdetail.ExpandedControlsActivity;

public final class ExpandedControlsLauncher extends RemoteMediaClient.Callback {
    public final NormalPlayer player;
    public final RemoteMediaClient remoteMediaClient;

    public ExpandedControlsLauncher(NormalPlayer player, RemoteMediaClient remoteMediaClient) {
        this.player = player;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final void onStatusUpdated() {
        NormalPlayer player = this.player;
        Intent intent = new Intent(player.getContext(), ExpandedControlsActivity.class);
        player.getContext().startActivity(intent);
        // 打开一次后移除自身回调
        Preconditions.checkMainThread("Must be called from the main thread.");
        remoteMediaClient.unregisterCallback(this);
    }
}
