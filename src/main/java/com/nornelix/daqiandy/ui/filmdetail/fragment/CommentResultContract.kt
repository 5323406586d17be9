package com.nornelix.daqiandy.ui.filmdetail.fragment

/**
 * The film comment list's screen results: variant 0 starts the comment editor and answers whether
 * the comment was published, variant 1 the comment detail screen and answers its praise result.
 */
typealias CommentResultContract = MediaPickerContract
