/*
 * This gives Gson the same List<ExoplayerBufferConfigBean> type as the token above, under a second
 * class name.
 */
package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.ExoplayerBufferConfigBean

class ExoplayerBufferConfigListType : com.google.gson.reflect.TypeToken<List<ExoplayerBufferConfigBean>>()
