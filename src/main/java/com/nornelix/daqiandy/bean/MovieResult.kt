/*
 * Models a film's detail data (the film with its cast, episodes, seasons and extra clips, plus
 * each episode's audio tracks, subtitles and video resolutions) so it can be written to and read
 * back from an Android Parcel. Each Parcelable class writes its fields in writeToParcel and reads
 * them back in a secondary constructor that takes a Parcel, and both must use exactly the same
 * order. Lists of nested Parcelable objects are handed to each element's own writeToParcel and
 * CREATOR. ActorBean and HonorTag are only Serializable, so they go through writeSerializable
 * instead. Each nullable number or boolean is preceded by a presence int, so a null comes back as
 * null rather than a default. EpisodeBean.hasDownloadResource walks the Track and VideoBean data
 * to match a language and resolution pair, and MovieBean converts itself into a
 * CategoryHomeContent.
 */
package com.nornelix.daqiandy.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * MovieResult holds no state of its own. None of its nested classes is declared inner, so each can
 * be built without an enclosing instance, and the outer class only groups them under one name.
 */
class MovieResult {
    /**
     * 影片专题介绍
     */
    data class MovieBean(
        val actors: List<ActorBean>?,
        val bgColor: String?,
        val briefIntroduction: String?,
        val commentTotal: Long = 0,
        val countries: List<String>?,
        val coverHorizontalImage: String?,
        val coverVerticalImage: String?,
        val directors: List<ActorBean>?,
        val episodes: List<EpisodeBean>?,
        val honorTag: HonorTag?,
        val id: Long?,
        val isAuthorized: Boolean?,
        val languages: List<String>?,
        val movieType: Int?,
        val movieTypeName: String?,
        val originalTitle: String?,
        val previewTime: Int?,
        val publishTime: Long?,
        val score: Float?,
        var seasonDescription: String?,
        val seasonNumber: Int?,
        val seasons: List<SeasonBean>?,
        val tags: List<String>?,
        val showTags: List<String>?,
        val titbits: List<TitbitBean>?,
        val title: String?,
        val totalNumber: Int?,
        var rating: Int?,
        var unlockPlayback: Boolean?,
        val updateDescription: String?,
        val updateNumber: Int?,
        val watchCount: Int?,
        var unlockExpireTime: String?,
        var memberLevel: Int?,
        var standardExpireTime: Long?,
        var audioTags: List<String>?,
        var subtitleTags: List<String>?,
        var countryIds: List<Long>?,
        var tagIds: List<Long>?,
        var shareUnlock: Boolean?,
        var aiPoster: Boolean?,
        var aiFaceSwapIcon: String?,
        var unlockUserCount: Int?,
        var screenOrientation: Int?,
        var downloadTag: HonorTag?,
        var originalMemberLevel: Int?,
        var heat: Long?,
        var buy: Boolean?,
        var buyGroupIds:List<Int>?,
        var buyPrice:Int?,
        var currencySymbol:String?,
        var currencySymbolPostfix:Boolean?
    ) : BaseFilmBean(), Serializable, Parcelable {
        // Rebuilds a MovieBean from a parcel written by writeToParcel below. Arguments are read
        // strictly in constructor-parameter order, so adding, removing or reordering a property
        // means changing this list and writeToParcel at the same position; otherwise every later
        // field reads the wrong bytes. Only constructor properties go into the parcel, and state
        // inherited from BaseFilmBean is not part of this layout. Because MovieBean is a data
        // class, equals, hashCode and copy also cover only these constructor properties.
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // A flag of zero means the list was null. Otherwise the next int is the element
                // count, read once when the range is built, followed by that many serialized
                // ActorBean objects. Example: flag 1, count 2 and two actors give a two-element
                // list, while flag 1 and count 0 give an empty, non-null list.
                if (it == 0) null else ArrayList<ActorBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readSerializable() as ActorBean)
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // Directors use the same layout as actors and are also read through
                // readSerializable, because ActorBean is Serializable but not Parcelable.
                if (it == 0) null else ArrayList<ActorBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readSerializable() as ActorBean)
                    }
                }
            },
            parcel.readInt().let {
                // EpisodeBean is Parcelable, so each episode is read with EpisodeBean.CREATOR and
                // consumes exactly the bytes that EpisodeBean.writeToParcel produced for it.
                if (it == 0) null else ArrayList<EpisodeBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(EpisodeBean.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readSerializable() as HonorTag?,
            parcel.readInt().let {
                // Every nullable scalar below uses this presence-flag scheme: an int of 0 yields
                // null, and any other value means the real value follows. For id, the written pair
                // 1, 42L reads back as 42, while a lone 0 reads back as null.
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                // Booleans are stored as ints after the flag, so three states survive: flag 0 is
                // null, flag 1 then 0 is false, and flag 1 then 1 is true.
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.createStringArrayList(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                // score is a Float, so the value after the flag must be read with readFloat to
                // match writeFloat; reading an int or long here would shift every later field.
                if (it == 0) null else parcel.readFloat()
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                // Seasons, like episodes, are rebuilt element by element through
                // SeasonBean.CREATOR after the flag and count.
                if (it == 0) null else ArrayList<SeasonBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(SeasonBean.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readInt().let {
                if (it == 0) null else ArrayList<TitbitBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(TitbitBean.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                // unlockPlayback uses the three-state boolean encoding, so a film whose unlock
                // state was never set still reads back as null.
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readInt().let {
                // countryIds and tagIds hold plain longs written one by one after a count, not a
                // string list, so they use the flag, count and elements pattern with readLong.
                if (it == 0) null else ArrayList<Long>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readLong())
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else ArrayList<Long>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readLong())
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readSerializable() as HonorTag?,
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                // buyGroupIds follows the same flag, count and elements pattern, using ints.
                if (it == 0) null else ArrayList<Int>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readString(),
            parcel.readInt().let {
                // currencySymbolPostfix is the last value writeToParcel emits, so a new property
                // has to be appended after it on both the read and the write side.
                if (it == 0) null else parcel.readInt() != 0
            },

        )

        // Writes every constructor property in declaration order, mirroring the parcel
        // constructor. Strings and string lists are written directly because Parcel encodes null
        // for them itself. The non-null commentTotal is written without a flag. Every other
        // nullable value is preceded by 0 for null or 1 for present, and nested Parcelable
        // elements receive the same flags argument.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (actors == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The count goes before the elements so the reader knows how many readSerializable
                // calls to make.
                dest.writeInt(actors.size)
                actors.forEach {
                    dest.writeSerializable(it)
                }
            }
            dest.writeString(bgColor)
            dest.writeString(briefIntroduction)
            // commentTotal is non-nullable with a default of 0, so it needs no presence flag and
            // the reader takes it with a plain readLong.
            dest.writeLong(commentTotal)
            // writeStringList handles a null list itself, and createStringArrayList on the reading
            // side returns null for it, so no extra flag is written here.
            dest.writeStringList(countries)
            dest.writeString(coverHorizontalImage)
            dest.writeString(coverVerticalImage)
            if (directors == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(directors.size)
                directors.forEach {
                    dest.writeSerializable(it)
                }
            }
            if (episodes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(episodes.size)
                episodes.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // writeSerializable accepts null, and the reader's cast to HonorTag? keeps a null tag
            // null.
            dest.writeSerializable(honorTag)
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }
            if (isAuthorized == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // isAuthorized is a val, so after the null check it is smart-cast to Boolean and
                // needs no !!.
                dest.writeInt(if (isAuthorized) 1 else 0)
            }
            dest.writeStringList(languages)
            if (movieType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(movieType)
            }
            dest.writeString(movieTypeName)
            dest.writeString(originalTitle)
            if (previewTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(previewTime)
            }
            if (publishTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(publishTime)
            }
            if (score == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(score)
            }
            dest.writeString(seasonDescription)
            if (seasonNumber == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(seasonNumber)
            }
            if (seasons == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(seasons.size)
                seasons.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeStringList(tags)
            dest.writeStringList(showTags)
            if (titbits == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(titbits.size)
                titbits.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            dest.writeString(title)
            if (totalNumber == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(totalNumber)
            }
            if (rating == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // rating is a var, so the compiler cannot smart-cast it after the null check and
                // !! is used to read it. The same applies to every var property written below.
                dest.writeInt(rating!!)
            }
            if (unlockPlayback == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (unlockPlayback!!) 1 else 0)
            }
            dest.writeString(updateDescription)
            if (updateNumber == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(updateNumber)
            }
            if (watchCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(watchCount)
            }
            dest.writeString(unlockExpireTime)
            if (memberLevel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(memberLevel!!)
            }
            if (standardExpireTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(standardExpireTime!!)
            }
            dest.writeStringList(audioTags)
            dest.writeStringList(subtitleTags)
            if (countryIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // countryIds needs !! for the same mutable-property reason. The count is written
                // before the longs so the reader's loop runs exactly that many times.
                dest.writeInt(countryIds!!.size)
                countryIds!!.forEach {
                    dest.writeLong(it)
                }
            }
            if (tagIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tagIds!!.size)
                tagIds!!.forEach {
                    dest.writeLong(it)
                }
            }
            if (shareUnlock == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (shareUnlock!!) 1 else 0)
            }
            if (aiPoster == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (aiPoster!!) 1 else 0)
            }
            dest.writeString(aiFaceSwapIcon)
            if (unlockUserCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(unlockUserCount!!)
            }
            if (screenOrientation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(screenOrientation!!)
            }
            // downloadTag takes the same nullable writeSerializable path as honorTag, and it must
            // stay between screenOrientation and originalMemberLevel to match the reader.
            dest.writeSerializable(downloadTag)
            if (originalMemberLevel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(originalMemberLevel!!)
            }
            if (heat == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(heat!!)
            }

            // buy, buyGroupIds, buyPrice, currencySymbol and currencySymbolPostfix form the tail
            // of the layout, and their write order matches the last five constructor arguments.
            if (buy == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (buy!!) 1 else 0)
            }
            if (buyGroupIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(buyGroupIds!!.size)
                buyGroupIds!!.forEach {
                    dest.writeInt(it)
                }
            }
            if (buyPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(buyPrice!!)
            }
            dest.writeString(currencySymbol)
            if (currencySymbolPostfix == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (currencySymbolPostfix!!) 1 else 0)
            }

        }

        // Returns zero because none of these fields carries a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MovieBean> = object : Parcelable.Creator<MovieBean> {
                override fun createFromParcel(parcel: Parcel): MovieBean {
                    return MovieBean(parcel)
                }

                // newArray only sizes the array; its slots stay null until the caller fills them.
                override fun newArray(size: Int): Array<MovieBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Chooses which expiry time to report. When isNewPHone() is true and standardNewExpireTime
        // is non-null, standardNewExpireTime wins. In every other case, including isNewPHone()
        // being false, standardExpireTime is returned. The result can still be null when
        // standardExpireTime is null. Both isNewPHone and standardNewExpireTime come from
        // BaseFilmBean.
        fun getCurrentStandardExpireTime(): Long? {
            return if (isNewPHone()){
               if (standardNewExpireTime == null){
                 standardExpireTime
               } else{
                standardNewExpireTime
               }
            } else {
                standardExpireTime
            }

        }

        // Builds a CategoryHomeContent from positional constructor arguments, so this argument
        // order must follow CategoryHomeContent's parameter list. From this film it passes the
        // cover, id, score, title, unlockPlayback, languages, seasonDescription, memberLevel,
        // standardExpireTime and briefIntroduction. It then returns whatever setBaseFilm returns
        // after receiving the inherited BaseFilmBean labels and counts.
        fun toCategoryHomeContent(): CategoryHomeContent {
            // The vertical cover is preferred, the horizontal one is used only when the vertical
            // one is null, and the cover is null when both are.
            val cover = coverVerticalImage ?: coverHorizontalImage
            val data = CategoryHomeContent(
                cover, null, null, null, null, id, 2,
                null, score, title, null, null, false, false, unlockPlayback,
                languages, seasonDescription, memberLevel, standardExpireTime, briefIntroduction, null
            )
            return data.setBaseFilm(
                resolutionLabel,
                audioLabel,
                indiaResolutionLabel,
                lastEpisodeCount,
                countdownHour,
                serverTime,
                previousEpisodeCount,audioNames,subtitleNames
            )
        }

        // A missing authorization flag counts as authorized: null or true returns true, and only
        // an explicit false returns false.
        fun author(): Boolean {
            return isAuthorized == null || isAuthorized!!
        }
    }

    /**
     * Cast or crew entry. It is only Serializable, so MovieBean writes these with
     * writeSerializable rather than through a CREATOR. isDirector defaults to false when the
     * constructor is called without it.
     */
    data class ActorBean(
        val avatar: String?,
        val id: Long?,
        val name: String?,
        var isDirector: Boolean = false
    ) : Serializable

    /**
     * Tag attached to a film as honorTag or downloadTag. Like ActorBean it is only Serializable
     * and crosses a parcel through writeSerializable. name is its one non-nullable property.
     */
    data class HonorTag(
        var description: String?,
        var id: Long?,
        var name: String,
        var tagRankDescription: String?
    ) : Serializable

    /**
     * One episode with its playback sources: tracks by language, videos by resolution, and
     * subtitles. state and hasDownloadResource are non-nullable and have no presence flag in the
     * parcel. The Boolean property hasDownloadResource and the method hasDownloadResource(Long?,
     * Int?) share a name but are separate, and the method neither reads nor sets the property.
     */
    data class EpisodeBean(
        val briefIntroduction: String?,
        val coverImage: String?,
        val duration: Int?,
        val episodeEndingTime: Int?,
        val episodeOpeningTime: Int?,
        val id: Long?,
        val number: Int?,
        val playResolution: Int?,
        var subtitles: List<Subtitle>?,
        val title: String?,
        val tracks: List<Track>?,
        val videos: List<VideoBean>?,
        var isSelected: Boolean?,
        var mobileTrafficPlayResolution: Int?,
        var state: Int = 0,
        var onlineTime: String?,
        var memberLevel: Int?,
        var standardExpireTime: Long?,
        var isFirstLook: Boolean? = null,
        var isVip: Boolean? = null,
        var hasDownloadResource: Boolean = false
    ) : Serializable, Parcelable {
        /**
         * Reads fields in the exact order EpisodeBean.writeToParcel writes them. A MovieBean
         * parcel embeds each of its episodes this way, so any change here also shifts the bytes of
         * the enclosing movie.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                // Subtitles, tracks and videos each use the flag, count and CREATOR pattern,
                // handing every element to that class's own parcel constructor.
                if (it == 0) null else ArrayList<Subtitle>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Subtitle.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else ArrayList<Track>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Track.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else ArrayList<VideoBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(VideoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                // isVip is read after isFirstLook. The final non-nullable hasDownloadResource is
                // then read as a bare int with no flag, where any nonzero value means true.
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt() != 0
        )

        /**
         * Mirrors the parcel constructor above, so each field must stay at the same position on
         * both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(briefIntroduction)
            dest.writeString(coverImage)
            if (duration == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(duration)
            }
            if (episodeEndingTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(episodeEndingTime)
            }
            if (episodeOpeningTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(episodeOpeningTime)
            }
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }
            if (number == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(number)
            }

            if (playResolution == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(playResolution)
            }

            if (subtitles == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // subtitles is a var, hence the !! after the null check; tracks and videos are
                // vals and are smart-cast.
                dest.writeInt(subtitles!!.size)
                subtitles!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }



            dest.writeString(title)

            if (tracks == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tracks.size)
                tracks.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (videos == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(videos.size)
                videos.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (isSelected == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isSelected!!) 1 else 0)
            }
            if (mobileTrafficPlayResolution == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(mobileTrafficPlayResolution!!)
            }
            // state is a non-nullable Int defaulting to 0, so it is written without a flag and
            // read back with a single readInt.
            dest.writeInt(state)
            dest.writeString(onlineTime)
            if (memberLevel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(memberLevel!!)
            }
            if (standardExpireTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(standardExpireTime!!)
            }
            if (isFirstLook == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isFirstLook!!) 1 else 0)
            }
            if (isVip == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isVip!!) 1 else 0)
            }
            // This is the last value of an episode. Inside a MovieBean parcel, the next bytes
            // belong to the following episode or, after the final one, to honorTag.
            dest.writeInt(if (hasDownloadResource) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * 集数对应分辨率是否已下载,判断分集离线资源是否已下载，依据是否选择了语言以及对应视频分辨率来进行判断
         * @param languageId 语言id
         * @param resolutionId 分辨率
         * @return true已下载，false未下载
         */
        fun hasDownloadResource(languageId: Long?, resolutionId: Int?): Boolean {
            // Without both a language and a resolution there is nothing to match, so the method
            // returns false.
            if (languageId == null || resolutionId == null) {
                return false
            }
            // Only the first track whose languageId equals the requested id is considered. A null
            // track list or no matching track returns false.
            val track = (tracks?: emptyList()).firstOrNull { it.languageId == languageId } ?: return false
            // Only existIndividualVideo == true makes the track's own video list the one searched;
            // null or false falls back to the episode's videos. Example: for languageId 3, a
            // matching track whose existIndividualVideo is null leads to a search of the
            // episode-level videos.
            val list = if (track.existIndividualVideo == true) {
                track.videos
            } else {
                videos
            }
            
            // Returns true as soon as one video's resolution equals resolutionId. A null list
            // counts as empty, and a video with a null resolution never matches. Example:
            // resolutionId 720 against resolutions 480 and 720 returns true, while against 480
            // alone it returns false.
            return (list?:emptyList()).any { it.resolution == resolutionId }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EpisodeBean> =
                object : Parcelable.Creator<EpisodeBean> {
                    // Also used by MovieBean's and nothing else's parcel constructor shown here to
                    // rebuild its episodes list, element by element.
                    override fun createFromParcel(parcel: Parcel): EpisodeBean {
                        return EpisodeBean(parcel)
                    }

                    override fun newArray(size: Int): Array<EpisodeBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * One subtitle option. isDefault and isSelected default to false only when the constructor is
     * called without them. The parcel constructor passes whatever it read, so a null that was
     * written comes back as null rather than false. isAI is an Int, not a Boolean, and is parceled
     * with the integer flag-and-value scheme.
     */
    data class Subtitle(
        val abbreviate: String?,
        val language: String?,
        var isDefault: Boolean? = false,
        val languageId: Long?,
        val title: String?,
        val url: String?,
        var isSelected: Boolean? = false,
        var isAI: Int?
    ) : Serializable, Parcelable {
        /**
         * Reads abbreviate, language, isDefault, languageId, title, url, isSelected and isAI in
         * that order, which is the sequence writeToParcel writes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            }
        ) {
        }

        /**
         * Nullable vars such as isDefault need !! after their null checks, while the val
         * languageId is smart-cast.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(abbreviate)
            dest.writeString(language)
            if (isDefault == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isDefault!!) 1 else 0)
            }
            if (languageId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(languageId)
            }
            dest.writeString(title)
            dest.writeString(url)
            if (isSelected == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isSelected!!) 1 else 0)
            }
            if (isAI == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(isAI!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
                override fun createFromParcel(parcel: Parcel): Subtitle {
                    return Subtitle(parcel)
                }

                override fun newArray(size: Int): Array<Subtitle?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Audio track for one language. In EpisodeBean.hasDownloadResource, existIndividualVideo
     * decides whether this track's own videos or the episode's videos are searched. subtitles and
     * videos default to null and are parceled with the same flag, count and element pattern as the
     * episode lists.
     */
    data class Track(
        val abbreviate: String?,
        var isDefault: Boolean?,
        var existIndividualVideo: Boolean?,
        val languageId: Long?,
        val languageName: String?,
        var state: Int = 0,
        var isSelected: Boolean? = false,
        var subtitles: List<Subtitle>? = null,
        var videos: List<VideoBean>? = null
    ) : Serializable, Parcelable {
        /**
         * Field order matches writeToParcel, and state is the only bare int with no presence flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else ArrayList<Subtitle>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Subtitle.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let {
                if (it == 0) null else ArrayList<VideoBean>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(VideoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        ) {
        }

        /**
         * Writes the fields in constructor order. A Track nested in an EpisodeBean parcel carries
         * its own subtitles and videos inline, so those bytes come before the next track.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(abbreviate)
            if (isDefault == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isDefault!!) 1 else 0)
            }
            if (existIndividualVideo == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (existIndividualVideo!!) 1 else 0)
            }
            if (languageId == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(languageId)
            }
            dest.writeString(languageName)
            dest.writeInt(state)
            if (isSelected == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isSelected!!) 1 else 0)
            }
            if (subtitles == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(subtitles!!.size)
                subtitles!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (videos == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(videos!!.size)
                videos!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Track> = object : Parcelable.Creator<Track> {
                override fun createFromParcel(parcel: Parcel): Track {
                    return Track(parcel)
                }

                override fun newArray(size: Int): Array<Track?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * Pairs a Track with a VideoBean, and either may be null. Unlike the other classes here it
     * implements neither Serializable nor Parcelable.
     */
    data class SelectAudio(
        var selectTrack: Track?,
        var videoBeanSelect: VideoBean?,
    )

    /**
     * One resolution choice for a video. size is nullable and written with a flag, while state and
     * downloadPosition are non-nullable and written bare as an int and a long.
     * premiumProPermission and isAdResolution default to false only when constructed directly;
     * when read from a parcel they can be null.
     */
    data class VideoBean(
        val resolution: Int?,
        var resolutionDescription: String?,
        var size: Long?,
        var isSelected: Boolean?,
        var state: Int = 0,
        var downloadPosition: Long = 0,
        var premiumProPermission: Boolean? = false,  // 进行附加项判断 如果为true 需要VIP 如果为false不需要
        var isAdResolution: Boolean? = false,//是否是广告上的分辨率
    ) : Serializable, Parcelable {
        /**
         * Reads resolution, resolutionDescription, size, isSelected, state, downloadPosition,
         * premiumProPermission and isAdResolution in that order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            }
        ) {
        }

        /**
         * resolution is a val and is smart-cast, while size, isSelected and the later nullable
         * vars need !! after their null checks.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (resolution == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(resolution)
            }
            dest.writeString(resolutionDescription)
            if (size == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(size!!)
            }
            if (isSelected == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isSelected!!) 1 else 0)
            }
            dest.writeInt(state)
            // downloadPosition is a Long, so it must be written with writeLong to match the
            // constructor's readLong.
            dest.writeLong(downloadPosition)
            if (premiumProPermission == null){
                dest.writeInt(0)
            } else{
                dest.writeInt(1)
                dest.writeInt(if (premiumProPermission!!) 1 else 0)
            }
            if (isAdResolution == null){
                dest.writeInt(0)
            } else{
                dest.writeInt(1)
                dest.writeInt(if (isAdResolution!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VideoBean> = object : Parcelable.Creator<VideoBean> {
                override fun createFromParcel(parcel: Parcel): VideoBean {
                    return VideoBean(parcel)
                }

                override fun newArray(size: Int): Array<VideoBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Extra video clip attached to a film. id and videoCategory are parceled with presence flags,
     * and coverImage and name are parceled as plain strings.
     */
    data class TitbitBean(
        val coverImage: String?,
        val id: Long?,
        val name: String?,
        val videoCategory: Int?
    ) : Serializable, Parcelable {
        /**
         * Reads coverImage, id, name and videoCategory, matching writeToParcel's order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it==0) null else parcel.readLong()
            },
            parcel.readString(),
            parcel.readInt().let {
                if(it==0) null else parcel.readInt()
            }
        ) {
        }

        /**
         * All four properties are vals, so id and videoCategory are smart-cast after their null
         * checks.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(coverImage)
            if(id == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }
            dest.writeString(name)
            if (videoCategory == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(videoCategory)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitbitBean> = object : Parcelable.Creator<TitbitBean> {
                override fun createFromParcel(parcel: Parcel): TitbitBean {
                    return TitbitBean(parcel)
                }

                override fun newArray(size: Int): Array<TitbitBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Entry in a film's season list. number is a Long written with writeLong, while
     * MovieBean.seasonNumber is an Int. isCurrent uses the three-state boolean encoding.
     */
    data class SeasonBean(
        val description: String?,
        val isCurrent: Boolean?,
        val movieId: Long?,
        val number: Long?
    ) : Serializable, Parcelable {
        /**
         * Reads description, isCurrent, movieId and number, matching writeToParcel's order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it==0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it==0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it==0) null else parcel.readLong()
            }
        ) {
        }

        /**
         * isCurrent, movieId and number are vals, so they are smart-cast after the null checks
         * without !!.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            if (isCurrent == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isCurrent) 1 else 0)
            }
            if (movieId == null){
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(movieId)
            }
            if (number == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeLong(number)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeasonBean> = object : Parcelable.Creator<SeasonBean> {
                override fun createFromParcel(parcel: Parcel): SeasonBean {
                    return SeasonBean(parcel)
                }

                override fun newArray(size: Int): Array<SeasonBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
