package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.google.gson.reflect.TypeToken

// Gson 解析用的类型：List<VipPaySomeConfigListBean>
class VipPaymentExtraConfigType : TypeToken<List<VipPaySomeConfigListBean>>()
