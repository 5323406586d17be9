/*
 * Gson type token for parsing a JSON array into List<AllCountryVipDiscountTip>.
 */
package com.nornelix.daqiandy.utils

import com.google.gson.reflect.TypeToken
import com.nornelix.base.bean.AllCountryVipDiscountTip

class AllCountryVipDiscountTipListToken : TypeToken<List<AllCountryVipDiscountTip>>()
