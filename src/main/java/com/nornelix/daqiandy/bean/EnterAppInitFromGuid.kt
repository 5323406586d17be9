/*
 * Holds nine nullable values, with startMs as a String while firstInstallTime and
 * dataDirLastModified are Long.
 */
package com.nornelix.daqiandy.bean

data class EnterAppInitFromGuid(
    val channel: String?,
    val guid: String?,
    val clipString: String?,
    val apkType: String?,
    val apkVersion: String?,
    val firstOpen: Boolean?,
    val startMs: String?,
    val firstInstallTime: Long?,
    val dataDirLastModified: Long?
)
