/*
 * Receives a rank tab click with the clicked view and its index.
 */
package com.nornelix.daqiandy.widgets;

import android.view.View;

/**
 * RinkTabLayout 的回调接口。
 */
public interface RankTabCallback {
    void onRinkClick(View v, int index);
}
