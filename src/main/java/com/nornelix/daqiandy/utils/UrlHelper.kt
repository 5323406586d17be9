package com.nornelix.daqiandy.utils

/** The banner clicks' name for [AppConfig], whose replaceUrlPlaceholders fills a link's placeholders. */
typealias UrlHelper = AppConfig
