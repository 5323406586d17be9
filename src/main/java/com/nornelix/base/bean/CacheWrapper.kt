/*
 * Pairs data with a local timestamp; Java serialization also needs T to be serializable.
 */
package com.nornelix.base.bean

import java.io.Serializable

data class CacheWrapper<T>(
    val localTimestamp: Long,
    // 泛型数据
    val data: T
) : Serializable
