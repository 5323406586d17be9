package com.nornelix.daqiandy.ui.game;

import com.mbridge.msdk.config.component.wei.WeiCpt;

/**
 * The branch of {@link JsResultCallback#onReceiveValue} for types above 12, which no app code
 * constructs (the app builds types 1 to 5 and 8 to 12) and which reads a member that stands
 * nowhere in the tree. It stays out of the build, unchanged, until a page hands the callback such
 * a type.
 */
final class JsResultCallbackUnstarted {
    final int mType;

    JsResultCallbackUnstarted(int type) {
        this.mType = type;
    }

    public final void onReceiveValue(String value) {
        String result = (String) value;
        switch (this.mType) {
            // Only types above 12 pass the result on, handing it to WeiCpt.h.
            default:
                WeiCpt.h(result);
                break;
        }
    }
}
