/*
 * Gson type token capturing ArrayList<BannerClickBean> so JSON lists keep their element type.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.requestBody.BannerClickBean
import java.util.ArrayList

class BannerClickListToken : com.google.gson.reflect.TypeToken<ArrayList<BannerClickBean>>() {
}
