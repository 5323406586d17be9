/*
 * Gson type token that keeps the element type when parsing a JSON array into
 * List<AllCountryVipCountdownRemainDiscount>.
 */
package com.nornelix.daqiandy.utils

import com.google.gson.reflect.TypeToken
import com.nornelix.base.bean.AllCountryVipCountdownRemainDiscount

class AllCountryVipCountdownRemainDiscountListToken : TypeToken<List<AllCountryVipCountdownRemainDiscount>>()
