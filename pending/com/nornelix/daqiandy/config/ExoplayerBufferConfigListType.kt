package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.ExoplayerBufferConfigBean

/**
 * Subclassing keeps the list element type available at runtime despite erasure.
 */
class ExoplayerBufferConfigListType : types.GenericTypeCapture<List<ExoplayerBufferConfigBean>>()
