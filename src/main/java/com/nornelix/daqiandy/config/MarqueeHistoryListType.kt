/*
 * The Gson type token for deserializing a List of MarqueeHistoryBean with typed elements.
 */
package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.MarqueeHistoryBean

class MarqueeHistoryListType : com.google.gson.reflect.TypeToken<List<MarqueeHistoryBean>>()
