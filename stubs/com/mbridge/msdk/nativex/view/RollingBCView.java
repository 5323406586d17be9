// Stands in for the Mintegral ads SDK (com.mbridge.msdk), not served: its rolling banner carousel, a
// plain view pager; no ad is shown.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;

public class RollingBCView extends ViewPager {
    public RollingBCView(Context context) {
        super(context);
    }
}
