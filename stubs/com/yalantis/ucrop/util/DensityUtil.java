// Stands in for uCrop (io.github.lucksiege:ucrop), not served: the image cropper that the picker
// opens. Its dp to pixels helper.
package com.yalantis.ucrop.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
