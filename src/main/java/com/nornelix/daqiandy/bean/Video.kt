/*
 * Holds one video's resolution, label, URL and expiry time, all nullable.
 */
package com.nornelix.daqiandy.bean

data class Video(var resolution: Int?, var resolutionDescription: String?, var videoUrl: String?, var expireTime: Long?)
