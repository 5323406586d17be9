/*
 * Serializable holder for the top text and the dialog's body and button labels.
 */
package com.nornelix.daqiandy.widgets.ads

import java.io.Serializable

data class TopViewContentBean(var topStr: String, var dialogContent: String, var dialogLeft: String, var dialogRight: String) :Serializable
