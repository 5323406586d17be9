package fragments

/** The picker's camera-only screen (PictureSelector 3's PictureOnlyCameraFragment). */
typealias PictureFragment = com.luck.picture.lib.PictureOnlyCameraFragment
