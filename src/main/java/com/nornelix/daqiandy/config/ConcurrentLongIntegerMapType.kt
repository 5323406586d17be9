/*
 * Subclassing the Gson type token keeps the ConcurrentHashMap<Long, Int> type arguments available
 * at runtime.
 */
package com.nornelix.daqiandy.config

import java.util.concurrent.ConcurrentHashMap

class ConcurrentLongIntegerMapType : com.google.gson.reflect.TypeToken<ConcurrentHashMap<Long, Int>>()
