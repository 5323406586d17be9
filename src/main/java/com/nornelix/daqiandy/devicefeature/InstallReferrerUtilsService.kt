package com.nornelix.daqiandy.devicefeature

/** What receives the install referrer once read: the install report's callback. */
typealias InstallReferrerUtilsService = GpInstallCallback
