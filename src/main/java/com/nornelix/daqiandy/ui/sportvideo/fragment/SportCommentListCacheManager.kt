package com.nornelix.daqiandy.ui.sportvideo.fragment

/** The sport comment lists' cache; the comment view model holds it lazily and reads no member of it. */
object SportCommentListCacheManager
