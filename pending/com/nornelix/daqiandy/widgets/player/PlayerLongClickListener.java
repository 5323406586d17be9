/*
 * Sends a long press on any view to BasePlayer.handleLongClick for the stored player and always
 * reports the press as consumed.
 */
package com.nornelix.daqiandy.widgets.player;

import android.view.View;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final BasePlayer player;

    public PlayerLongClickListener(BasePlayer basePlayer) {
        this.player = basePlayer;
    }

    @Override
    public final boolean onLongClick(View view) {
        BasePlayer.handleLongClick(this.player);
        return true;
    }
}
