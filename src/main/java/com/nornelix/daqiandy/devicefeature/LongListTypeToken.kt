/*
 * A Gson type token that keeps the generic type List<Long> for JSON deserialization.
 */
package com.nornelix.daqiandy.devicefeature

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>() {}
