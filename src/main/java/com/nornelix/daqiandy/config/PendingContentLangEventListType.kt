package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.PendingContentLangEvent

/**
 * Captures ArrayList specifically, not List, so the deserialized collection is an ArrayList.
 */
class PendingContentLangEventListType : com.google.gson.reflect.TypeToken<ArrayList<PendingContentLangEvent>>()
