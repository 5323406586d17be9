/*
 * Logs a seek or load-view state message, then refreshes the player view held as an
 * ActionHandler's target. Both branches differ only in the logged text: type 0 logs the load-view
 * case and any other type the seek case. Each refreshes the view only when the view's own static
 * check allows it.
 */
package app.widget.listeners;

import app.logging2.AppHelper;
import app.ui.controller.ActionHandler;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;

public final class PlayerRunnable implements Runnable {
    // Selects which seek/load state this instance reports.
    public final int type;
    public final ActionHandler seekHolder;

    public PlayerRunnable(ActionHandler actionHandler, int i) {
        this.type = i;
        this.seekHolder = actionHandler;
    }

    @Override
    public final void run() {
        int i = this.type;
        ActionHandler actionHandler = this.seekHolder;
        switch (i) {
            case 0:
                AppHelper.logInfoTagged("showSeek===false   showLoadView===true");
                // The handler's target must be an AliyunListPlayerShortView, or this cast throws
                // ClassCastException.
                AliyunListPlayerShortView aliyunListPlayerShortView = (AliyunListPlayerShortView) actionHandler.target;
                if (AliyunListPlayerShortView.shouldRefreshViews(aliyunListPlayerShortView)) {
                    aliyunListPlayerShortView.refreshViews();
                }
                return;
            default:
                AppHelper.logInfoTagged("showSeek===true   showLoadView===false");
                AliyunListPlayerShortView aliyunListPlayerShortView2 = (AliyunListPlayerShortView) actionHandler.target;
                if (AliyunListPlayerShortView.shouldRefreshViews(aliyunListPlayerShortView2)) {
                    aliyunListPlayerShortView2.refreshViews();
                }
                return;
        }
    }
}
