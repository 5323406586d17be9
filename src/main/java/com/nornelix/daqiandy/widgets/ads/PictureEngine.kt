package com.nornelix.daqiandy.widgets.ads

/** The picker's entry point over the scan screen (PictureSelector 3's PictureSelector.create). */
typealias PictureEngine = com.luck.picture.lib.basic.PictureSelector
