package com.nornelix.daqiandy.config

import com.nornelix.daqiandy.bean.OperationHomeDialogLocalBean

/**
 * Subclassing keeps the list element type available at runtime despite erasure.
 */
class OperationHomeDialogLocalBeanListType : com.google.gson.reflect.TypeToken<List<OperationHomeDialogLocalBean>>()
