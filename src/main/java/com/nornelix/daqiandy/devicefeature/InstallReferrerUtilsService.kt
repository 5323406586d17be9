package com.nornelix.daqiandy.devicefeature

/**
 * What receives the install referrer once read (link, click and install-begin times, instant flag,
 * their server times, install version): the install report's callback, or the splash's report.
 */
typealias InstallReferrerUtilsService = (String?, Long, Long, Boolean, Long, Long, String?) -> Unit
