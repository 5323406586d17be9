/*
 * Comparator whose kind picks what it orders. Kind 0 sorts video beans by resolution, highest
 * first; any other kind sorts popup dialog beans by priority in ascending order.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.bean.MovieResult;

import java.util.Comparator;

import app.util3.AppHelpers;

public final class PriorityComparator implements Comparator {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                MovieResult.VideoBean videoBean = (MovieResult.VideoBean) first;
                // The arguments are swapped in the comparison below, so resolutions 720 and 1080
                // sort as 1080 then 720; null values are left to compareNullable.
                MovieResult.VideoBean videoBean2 = (MovieResult.VideoBean) second;

                // Higher resolution first
                return AppHelpers.compareNullable(videoBean2.getResolution(), videoBean.getResolution());

            case 1:
                CommonPopupDialogBean commonPopupDialogBean = (CommonPopupDialogBean) first;
                CommonPopupDialogBean commonPopupDialogBean2 = (CommonPopupDialogBean) second;

                // Kind 1 and the default branch produce the same ascending priority order.
                return AppHelpers.compareNullable(commonPopupDialogBean.getPriority(), commonPopupDialogBean2.getPriority());

            default:
                CommonPopupDialogBean commonPopupDialogBean3 = (CommonPopupDialogBean) first;
                CommonPopupDialogBean commonPopupDialogBean4 = (CommonPopupDialogBean) second;

                return AppHelpers.compareNullable(commonPopupDialogBean3.getPriority(), commonPopupDialogBean4.getPriority());
        }
    }
}
