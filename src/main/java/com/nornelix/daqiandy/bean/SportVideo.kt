/*
 * Holds one sports video entry, covering match, timing, league, play and video fields, and lets it
 * be passed by Java serialization or as an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Each nullable number is written as a 0/1
 * presence flag, followed by the value only when present. Strings go through writeString, the
 * league info goes through writeSerializable, and the play list is written as a count followed by
 * each PlayInfo's own parcel form. Reading consumes the same sequence in constructor order, so
 * adding, removing or reordering a field means changing both sides the same way.
 */
package com.nornelix.daqiandy.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SportVideo(
    var matchId:Long?,
    var matchType:Int?,
    var playInfos:List<PlayInfo>?,
    var startTime:Long?,
    var status: Int?,
    var subCount:String?,
    var attendance:Int?,
    var leagueInfo: LeagueInfo?,
    var subStatus:Int?,
    var deployTime:Long?,
    var groupName: String?,
    var id:Long?,
    var title:String?,
    var videoId:String?,
    var videoImg:String?,
    var duration:Int?,
):Serializable,Parcelable{

    override fun toString(): String {
        return "SportVideo(matchId=$matchId, matchType=$matchType, playInfos=$playInfos, startTime=$startTime, status=$status, subCount=$subCount, attendance=$attendance, leagueInfo=$leagueInfo, subStatus=$subStatus, deployTime=$deployTime, groupName=$groupName, id=$id, title=$title, videoId=$videoId, videoImg=$videoImg, duration=$duration)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks null: matchId = 42 writes 1 then 42L, while null writes only 0, so the
        // reader must test the flag before reading a long.
        if (matchId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(matchId!!)
        }
        if (matchType==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(matchType!!)
        }
        // A null list writes only the 0 flag, while an empty list writes 1 then size 0 and no
        // elements, so the two stay distinct after reading.
        if (playInfos==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // the list is written as its size followed by each element's own fields
            dest.writeInt(playInfos!!.size)
            for (info in playInfos!!) {
                // Each element is read back through PlayInfo.CREATOR in createFromParcel, so both
                // sides must agree on PlayInfo's layout.
                info.writeToParcel(dest, flags)
            }
        }
        if (startTime==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(startTime!!)
        }
        if (status==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        // Strings get no presence flag because writeString and readString carry null themselves.
        dest.writeString(subCount)
        if (attendance==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(attendance!!)
        }
        // LeagueInfo is written by Java serialization rather than field by field; a null value
        // comes back as null.
        dest.writeSerializable(leagueInfo)
        if (subStatus==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(subStatus!!)
        }
        if (deployTime==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(deployTime!!)
        }
        dest.writeString(groupName)
        if (id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(title)
        dest.writeString(videoId)
        dest.writeString(videoImg)
        if (duration==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<SportVideo> {
        override fun createFromParcel(parcel: Parcel): SportVideo {
            // Kotlin evaluates these arguments left to right, which keeps each flag read paired
            // with the value written after it.
            return SportVideo(
                if (parcel.readInt()==0) null else {parcel.readLong()  },
                if (parcel.readInt()==0) null else {parcel.readInt()  },
                if (parcel.readInt()==0) null else {
                    // The count sizes the list and bounds the loop; a count of 0 gives an empty
                    // list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<PlayInfo>(size)
                    for (i in 0 until size) {
                        list.add(PlayInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt()==0) null else {parcel.readLong()  },
                if (parcel.readInt()==0) null else {parcel.readInt()  },
                parcel.readString(),
                if (parcel.readInt()==0) null else {parcel.readInt()  },
                parcel.readSerializable() as LeagueInfo?,
                if (parcel.readInt()==0) null else {parcel.readInt()  },
                if (parcel.readInt()==0) null else {parcel.readLong()  },
                parcel.readString(),
                if (parcel.readInt()==0) null else {parcel.readLong()  },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else {parcel.readInt()  },
            )
        }

        override fun newArray(size: Int): Array<SportVideo?> {
            return arrayOfNulls(size)
        }
    }
}
