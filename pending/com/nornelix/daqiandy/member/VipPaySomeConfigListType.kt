package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import typeinfo.GenericType

// Gson 解析用的类型：List<VipPaySomeConfigListBean>
class VipPaySomeConfigListType : GenericType<List<VipPaySomeConfigListBean>>()
