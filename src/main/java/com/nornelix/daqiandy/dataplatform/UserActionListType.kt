/*
 * A Gson TypeToken subclass that keeps the full ArrayList<UserActionItem> type for deserializing.
 */
package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.requestBody.UserActionItem
import com.google.gson.reflect.TypeToken as a_2

import java.util.ArrayList

class UserActionListType : a_2<ArrayList<UserActionItem>>()
