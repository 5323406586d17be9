/*
 * The Gson type token for reading a List of ExoplayerBufferConfigBean with typed elements.
 */
package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.ExoplayerBufferConfigBean

class ExoplayerBufferConfigBeanListType : com.google.gson.reflect.TypeToken<List<ExoplayerBufferConfigBean>>()
