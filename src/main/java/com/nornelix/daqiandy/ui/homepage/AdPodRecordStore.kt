package com.nornelix.daqiandy.ui.homepage

/** Where the home view model keeps its ad-pod records; the home page reads none of them. */
class AdPodRecordStore
