/*
 * Loads the wool_user_config settings group through the view model's repository and saves each row
 * keyed woolUserGroup under ConfigKeys.WOOL_USER_GROUP_KEY. It then passes VipManager's group ids
 * to requestWoolUserGroup if that list is non-empty. An error result is logged and clears
 * fcmReporting.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.config.ConfigKeys

/**
 * 请求 wool_user_config 配置，保存 woolUserGroup 项，
 * 列表非空时再请求分组
 */
class WoolConfigLoadCoroutine(private val activity: MainViewModel) {
   suspend fun run(){
       val map = hashMapOf<String, String>()
       map["group"] =  "wool_user_config"
       map["page"] =  "1"
       map["size"] =  "30"
       val state = activity.settingRepository
       val resState = state.submitMap(map)
       when(resState){
           is Success<*> -> {
               val config = resState.data as ConfigBean?
               if (config != null) {
                   config.rows?.forEach {
                       if (it.key== "woolUserGroup"){
                           AppHelper.putObjectValue(ConfigKeys.MMKV, ConfigKeys.WOOL_USER_GROUP_KEY, it)
                       }
                   }
                   // This runs whenever the config is non-null, even if no woolUserGroup row was
                   // found. A null config skips both saving and the group request.
                   val list = VipManager.lazyHolder.value.groupIds
                   if (list.isNotEmpty()) {
                       activity.requestWoolUserGroup(list)
                   }
               }
           }
           is ErrorResult -> {
               f_2.u("ResState.===", resState.exception)
               activity.fcmReporting.set(false)
           }
       }
    }
}
