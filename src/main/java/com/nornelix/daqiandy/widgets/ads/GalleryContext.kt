package com.nornelix.daqiandy.widgets.ads

/** The picker's entry point over a screen (PictureSelector 3's PictureSelector.create). */
typealias GalleryContext = com.luck.picture.lib.basic.PictureSelector
