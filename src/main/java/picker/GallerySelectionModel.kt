package picker

/** The picker's gallery builder (PictureSelector 3's PictureSelectionModel). */
typealias GallerySelectionModel = com.luck.picture.lib.basic.PictureSelectionModel
