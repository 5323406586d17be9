package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.BaseRepository

/** The home view model's app-configuration source; the home page calls none of its requests. */
class ConfigRepository : BaseRepository()
