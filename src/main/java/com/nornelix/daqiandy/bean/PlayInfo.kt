/*
 * Carries one stream's URL, resolution, size, expiry and request headers across Android components
 * as a Parcel, and also through Java serialization. writeToParcel and Creator.createFromParcel
 * must stay in lockstep. Each nullable number is written as an int flag, followed by its value
 * only when present. The header map is written as a flag, an entry count, then key and value
 * strings. Changing the order or adding a field on one side only makes every later read take the
 * wrong data.
 */
package com.nornelix.daqiandy.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.HashMap

data class PlayInfo(
    var playUrl: String?,
    var resolution: Int?,
    var resolutionDesc: String?,
    var size: Long?,
    var expireTime: Long?,
    var headerParameters:HashMap<String, String>?) : Serializable,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playUrl)

        // Flag 0 means null and nothing follows. A resolution of 720 writes 1 then 720, so the
        // reader can tell null from a real 0.
        if (resolution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resolution!!)
        }

        dest.writeString(resolutionDesc)

        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size!!)
        }

        if (expireTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expireTime!!)
        }

        if(headerParameters == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The count tells the reader how many key/value string pairs to read; pairs follow in
            // the map's iteration order.
            dest.writeInt(headerParameters!!.size)
            for ((key, value) in headerParameters!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<PlayInfo> {
        // Keys and values are read back as they were written, null entries included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PlayInfo {
            val playURl = parcel.readString()
            var resolution: Int? = null
            if (parcel.readInt() != 0) {
                resolution = parcel.readInt()
            }
            val resolutionDesc = parcel.readString()
            var size: Long? = null
            if (parcel.readInt() != 0) {
                size = parcel.readLong()
            }
            var expireTime: Long? = null
            if (parcel.readInt() != 0) {
                expireTime = parcel.readLong()
            }
            var hashMap : HashMap<String?, String?>? = null
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                hashMap = HashMap(size)
                for(i in 0 until size){
                    // The key is read before the value, matching the write order, because Kotlin
                    // evaluates the index before the assigned value.
                    hashMap[parcel.readString()] = parcel.readString()
                }
            }

            return PlayInfo(
                playURl,
                resolution,
                resolutionDesc,
                size,
                expireTime,
                hashMap as HashMap<String, String>?
            )
        }

        override fun newArray(size: Int): Array<PlayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayInfo> = Creator()
    }
}
