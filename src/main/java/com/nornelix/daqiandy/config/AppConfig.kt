package com.nornelix.daqiandy.config

import com.google.gson.Gson
import com.nornelix.daqiandy.bean.OperationHomeDialogLocalBean
import com.tencent.mmkv.MMKV

/** App-wide play settings read by the screens that open films. */
object AppConfig {
    /** Whether a film opened from a home banner starts playing at once, whatever the banner asks. */
    var autoPlayEnabled = false

    /** Where the campaign popups shown on the home screen are recorded (JSON list of id and time). */
    const val operationHomeDialogKey = "operation_home_dialog_list"

    val mmkv: MMKV get() = ConfigKeys.mmkv

    /** The campaign popups recorded as shown, or null while none has been recorded. */
    fun getOperationHomeDialogList(): MutableList<OperationHomeDialogLocalBean>? {
        val json = mmkv.decodeString(operationHomeDialogKey) ?: return null
        return Gson().fromJson<List<OperationHomeDialogLocalBean>>(json, OperationHomeDialogLocalBeanListType().type)?.toMutableList()
    }
}
