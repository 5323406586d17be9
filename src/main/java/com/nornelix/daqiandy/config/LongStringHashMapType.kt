/*
 * The Gson type token that getGameCenterItemMap uses to read a HashMap<Long, String>.
 */
package com.nornelix.daqiandy.config

class LongStringHashMapType : com.google.gson.reflect.TypeToken<HashMap<Long, String>>()
