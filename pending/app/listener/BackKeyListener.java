/*
 * Key listener whose behaviour is chosen by the constructor's type. Type 0 treats the host as a
 * BasePopup and dismisses it on back. Any other type treats the host as a CropLauncher and
 * forwards back to it. If the host does not match the type, the cast throws ClassCastException.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import media.util.CropLauncher;

public final class BackKeyListener implements View.OnKeyListener {

    public final int type;
    public final Object host;

    public BackKeyListener(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final boolean onKey(View v, int key, KeyEvent ev) {
        boolean ret = false;
        switch (type) {
            case 0:
                if (key == KeyEvent.KEYCODE_BACK) {
                    BasePopup bp = (BasePopup) host;
                    bp.dismiss();
                    ret = true;
                }
                break;
            default:
                // Only ACTION_UP is handled here, so one press forwards back once; returning true
                // keeps the view from handling the key further.
                if ((KeyEvent.KEYCODE_BACK == key) && (ev.getAction() == KeyEvent.ACTION_UP)) {
                    CropLauncher clr = (CropLauncher) host;
                    clr.onBackPressed();
                    ret = true;
                }
                break;
        }
        return ret;
    }
}
