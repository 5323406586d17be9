/*
 * Holds one game's display and download data as a Parcelable that can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * hot and id each write a 0/1 presence int before their value, and every other field is a nullable
 * string. The companion's CREATOR rebuilds instances through that constructor and also holds
 * string constants for game type and jump type.
 */
package com.nornelix.daqiandy.bean

import android.os.Parcel
import android.os.Parcelable

data class GameBean(
    val cover_image: String?,// 游戏封面图
    val describe: String?,// 游戏描述
    val hot: Int?,// 游戏热度
    val icon: String?,// 游戏图标
    val id: Long?,// 游戏id
    val name: String?,// 游戏名称
    val package_describe: String?,// 游戏安装包描述
    val package_file_name: String?,// 游戏安装包包名
    val package_url: String?,// 游戏安装包下载路径
    val package_version: String?,// 游戏安装包版本号
    val subpackages_file_name: String?,// 分包文件包名
    val subpackages_name: String?,// 分包文件名
    val subpackages_url: String?,// 分包文件下载路径
    var folder_name: String?,// 测试：游戏英文名字
    var h5_url: String?,// h5游戏下载地址
    var type: String?,// h5和js
    var screen: String?,// 游戏横竖屏标识
    var jump_type: String?// 跳转类型
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. For hot and id, the first
     * readInt is the presence flag, and a 0 yields null without reading a value. For example, id
     * 42 is stored as 1 and then 42L.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object {

        const val GAME_TYPE_H5 = "H5"

        const val GAME_TYPE_JS = "JS"

        // 系统浏览器跳转
        const val GAME_JUMP_TYPE_SYSTEM = "System_browser"

        // App跳转
        const val GAME_JUMP_TYPE_APP = "App_browser"

        // Android finds this CREATOR field by name when unparceling, and @JvmField exposes it as a
        // plain static Java field.
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameBean> {

            override fun createFromParcel(parcel: Parcel): GameBean {
                return GameBean(parcel)
            }

            override fun newArray(size: Int): Array<GameBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_image)
        parcel.writeString(describe)
        // nullable values are preceded by a presence flag
        if (hot == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // hot is smart-cast to a non-null Int here because the null case took the other
            // branch.
            parcel.writeInt(hot)
        }
        parcel.writeString(icon)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(package_describe)
        parcel.writeString(package_file_name)
        parcel.writeString(package_url)
        parcel.writeString(package_version)
        parcel.writeString(subpackages_file_name)
        parcel.writeString(subpackages_name)
        parcel.writeString(subpackages_url)
        // These string writes must stay aligned with the constructor's reads, so a new field has
        // to go in at the same position in both.
        parcel.writeString(folder_name)
        parcel.writeString(h5_url)
        parcel.writeString(type)
        parcel.writeString(screen)
        parcel.writeString(jump_type)
    }

}
