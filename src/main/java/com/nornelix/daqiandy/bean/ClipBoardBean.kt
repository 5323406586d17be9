/*
 * Pairs a nullable device id with an optional Ext payload.
 */
package com.nornelix.daqiandy.bean

data class ClipBoardBean(var deviceId: String?, var ext: Ext?)
