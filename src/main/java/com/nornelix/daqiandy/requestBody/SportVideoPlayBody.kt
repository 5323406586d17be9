/*
 * Data class wrapping a single Long id; its empty body adds no members.
 */
package com.nornelix.daqiandy.requestBody

data class SportVideoPlayBody(var id: Long) {
}
