/*
 * Runnable that switches an AliyunListPlayerView between showing its seek bar and showing its
 * loading view, logging the switch first. Mode 0 hides the seek bar and shows loading; any other
 * mode does the reverse. The view is read from the router's target field, and nothing changes
 * unless the view reports isCurrent.
 */
package app.widget.listeners;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;

import app.logging2.AppHelper;
import app.media2.ActionRouter;

public final class SeekLoadRunnable implements Runnable {
    public final int mode;
    public final ActionRouter target;

    public SeekLoadRunnable(ActionRouter router, int i) {
        mode = i;
        target = router;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                run1();
                return;
            default:
                run2();
                return;
        }
    }

    private void run1() {
        AppHelper.logInfoTagged("showSeek===false   showLoadView===true");
        // The log line is written even when the view is not current.
        if (((AliyunListPlayerView) this.target.target).isCurrent()) {
            ((AliyunListPlayerView) this.target.target).showSeek(false);
            ((AliyunListPlayerView) this.target.target).showLoadView(true);
        }
    }

    private void run2() {
        AppHelper.logInfoTagged("showSeek===true   showLoadView===false");
        if (((AliyunListPlayerView) this.target.target).isCurrent()) {
            ((AliyunListPlayerView) this.target.target).showSeek(true);
            ((AliyunListPlayerView) this.target.target).showLoadView(false);
        }
    }
}
