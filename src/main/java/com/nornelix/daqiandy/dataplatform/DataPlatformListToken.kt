/*
 * Gson type token capturing ArrayList<DataPlateFormBean> so JSON lists keep their element type.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.bean.DataPlateFormBean
import java.util.ArrayList

class DataPlatformListToken : com.google.gson.reflect.TypeToken<ArrayList<DataPlateFormBean>>()
