/*
 * Reacts to layout changes of one of several widgets, chosen by the integer type given at
 * construction. Type 0 passes the change to the short-video player view's static handler. Type 2
 * detaches itself from a ShadowLayout and reapplies that layout's current selected state. Any
 * other type does nothing.
 */
package app.widget.listeners;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.exoplayer.f_2;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.hugewaves.vidiwave.R;
import com.lihang.ShadowLayout;



public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which view this listener reacts for.
    public final int type;

    public final KeyEvent.Callback target;

    public LayoutChangeListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Resources resources;
        int paddingLeft;
        int i = this.type;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                AliyunListPlayerShortView.handleLayoutChange((AliyunListPlayerShortView) callback);
                return;
            case 2:
                ShadowLayout shadowLayout = (ShadowLayout) callback;
                // Removing itself first makes this a one-shot reaction, so later layouts do not
                // reset the selection again.
                shadowLayout.removeOnLayoutChangeListener(this);
                shadowLayout.setSelected(shadowLayout.isSelected());
                return;
        }
    }
}
