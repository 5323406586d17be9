package mediainfo

/** What a media file says about itself: its size in pixels, its rotation and, for audio and video, its length. */
class FileMetadata {
    @JvmField
    var width = 0

    @JvmField
    var height = 0

    @JvmField
    var orientation: String? = null

    @JvmField
    var duration = 0L
}
