/*
 * Holds a popup's display settings and runtime state, and lets it cross Android process or
 * component boundaries as a Parcelable. writeToParcel writes the fields in one fixed order. The
 * nested Creator reads them back in that same order, and the companion CREATOR exposes it to the
 * platform.
 */
package com.nornelix.daqiandy.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/***
 * @desc: 公共弹窗
 */
data class CommonPopupDialogBean(
    var closeAfterSeconds: Int?,
    var frequencyType: Int?,
    var id: String?,
    var image: String?,
    var linkTarget: String?,
    var linkType: Int?,
    var priority: Int?,
    var triggerPos: Int?,
    var displayType: Int?,
    var text: String?,
    /**Bitmap对象*/
    var picBitMap : Bitmap? = null,
    //请求的触发位置
    var requestTriggerPos : Int = 0,
    //弹窗 show出来的当前时间戳
    var showCurrentTimeStamp : Long = 0L,
    //弹窗是否被 点击关闭
    var isClick : Boolean = false
) : Parcelable,Serializable{

    // 可空整数先写入标记位：0 表示 null，1 表示后面跟着数值
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            closeAfterSeconds?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            frequencyType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // writeString accepts null directly, so the string fields need no presence flag.
            writeString(id)
            writeString(image)
            writeString(linkTarget)
            linkType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            priority?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            triggerPos?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            displayType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(text)
            writeParcelable(picBitMap, flags)
            writeInt(requestTriggerPos)
            writeLong(showCurrentTimeStamp)
            // The boolean is stored as 1 or 0, and the Creator reads any nonzero value back as
            // true.
            writeInt(if (isClick) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommonPopupDialogBean> {
        override fun createFromParcel(parcel: Parcel): CommonPopupDialogBean {
            // Reads must mirror writeToParcel's order exactly, or every later field shifts. For
            // example, priority 3 is written as 1, 3: the Creator reads flag 1 and then the value
            // 3. A null priority is written as a single 0, so it is read as null with no second
            // read.
            return CommonPopupDialogBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(CommonPopupDialogBean::class.java.classLoader),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CommonPopupDialogBean?> {
            // Returns an array of the given size, filled with nulls.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonPopupDialogBean> = Creator()
    }

}
