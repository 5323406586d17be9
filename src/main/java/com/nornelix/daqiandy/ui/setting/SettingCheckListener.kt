/*
 * Provides a checked-change listener whose callback does nothing, so toggling triggers no action.
 */
package com.nornelix.daqiandy.ui.setting

import android.widget.CompoundButton

class SettingCheckListener : CompoundButton.OnCheckedChangeListener {

    // Check changes are ignored.
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
    }
}
