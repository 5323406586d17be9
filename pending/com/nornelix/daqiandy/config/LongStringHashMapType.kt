package com.nornelix.daqiandy.config

class LongStringHashMapType : types.GenericTypeCapture<HashMap<Long, String>>()
