package com.nornelix.daqiandy.ui.country

import com.nornelix.daqiandy.bean.CountryBean

/** The country screen's name for a [CountryBean] of the country code list. */
typealias SelectCountryBean = CountryBean
