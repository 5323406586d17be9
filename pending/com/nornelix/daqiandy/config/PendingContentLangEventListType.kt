package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.PendingContentLangEvent

/**
 * Captures ArrayList specifically, not List, so the deserialized collection is an ArrayList.
 */
class PendingContentLangEventListType : types.GenericTypeCapture<ArrayList<PendingContentLangEvent>>()
