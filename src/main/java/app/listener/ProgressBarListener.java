/*
 * Seek bar listener that mirrors an enhancement seek bar into a percentage label and the detail
 * player, and logs the final value when touch tracking stops. The only constructor fixes type to
 * 0, so each switch runs only its case 0 branch.
 */
package app.listener;

import android.widget.SeekBar;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.callbacks.DelegatingCallbacks;
import app.dispatch.AppHelpers;

import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;




/**
 * 进度条变化监听器
 */
public final class ProgressBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int type;
    public final Object host;
    public final Object sub;

    public ProgressBarListener(TextView tv, PlayerSelectPopWindow psp) {
        type = 0;
        host = tv;
        sub = psp;
    }

    private void onBarTouched(SeekBar sb) {
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int p, boolean fromUser) {
        switch (type) {
            case 0:
                // Casts assume the popup listener's target is a VideoContentActivity whose player
                // is a DetailPlayer. fromUser is ignored, so programmatic setProgress calls also
                // reach the player. For p = 35 the label reads "35%".
                PlayerSelectPopWindow psp = (PlayerSelectPopWindow) sub;
                AppHelpers.logIntMessage(p, "pbEnhance===");
                TextView tvEnhance = (TextView) host;
                tvEnhance.setText(p + "%");
                DelegatingCallbacks dcb = psp.listener;
                if (dcb != null) {
                    VideoContentActivity vca = (VideoContentActivity) dcb.target;
                    DetailPlayer dp = (DetailPlayer) vca.getPlayer();
                    dp.onEnhanceProgress(p);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
        switch (type) {
            case 0:

                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        switch (type) {
            case 0:
                // Logs event code 4 with the released progress; a null seek bar logs null instead.
                EventTracker.logVideoEnhance(4, (sb != null) ? Integer.valueOf(sb.getProgress()) : null, null);
                break;
        }
    }

}
