/*
 * A single-method callback that receives two strings through onResult.
 */
package com.nornelix.daqiandy.ui.vip;

public interface VipResultCallback {
    void onResult(String str, String str2);
}
