/*
 * Holds one film's Bluetooth transfer row. Progress, speed text, size text and flags are var
 * fields so the same instance can be updated during a transfer, while filmEntity is fixed. status
 * takes a STATUS_ code and transferRole a ROLE_ code.
 */
package com.nornelix.daqiandy.room.entity

/**
 * 蓝牙传输下载实体类
 */
data class BluetoothTransEntity (
    val filmEntity: FilmEntity, // 影片实体
    var progress: Int = 0,   // 传输进度
    var status: Int = STATUS_DEFAULT, // 成功/失败/传输中
    var speed: String = "0KB/s", // 传输速度
    var fileZipSize: String = "", // 压缩文件总大小
    var selectState: Boolean = false, // 是否选中
    var enablePlay: Boolean = false,  // 是否可播放
    var transferRole: Int = ROLE_SEND // 传输方向（发送或接收）
){
    /**
     * Status codes do not follow lifecycle order: the default is 3 and success is 0, so a new
     * entity is neither succeeded nor failed.
     */
    companion object {
        /**
         * 默认状态
         */
        const val STATUS_DEFAULT = 3
        /**
         * 成功
         */
        const val STATUS_SUCCESS = 0
        /**
         * 失败
         */
        const val STATUS_FAILED = 1
        /**
         * 传输中
         */
        const val STATUS_TRANSFERRING = 2
        /**
         * 文件压缩中
         */
        const val STATUS_COMPRESSING = 4
        /**
         * 文件解压中
         */
        const val STATUS_UNZIPPING = 5
        /**
         * 排队等待中
         */
        const val STATUS_WAITING = 6
        /**
         * 准备传输中
         */
        const val STATUS_PREPARING = 7

        /*** 发送方角色 */
        const val ROLE_SEND = 0
        /*** 接收方角色 */
        const val ROLE_RECEIVE = 1
    }
}
