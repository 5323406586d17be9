/*
 * Callback contract for settings screens; ParentalPasswordDialog's confirm click calls onConfirm.
 */
package com.nornelix.daqiandy.ui.setting;

public interface SettingCallback {
    void onConfirm();

    void onError3(int code, String message);

    void onResult(int code, String message);
}
