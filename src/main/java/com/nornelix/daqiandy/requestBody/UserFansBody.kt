/*
 * Holds paging parameters for a fans list; size defaults to 10.
 */
package com.nornelix.daqiandy.requestBody

class UserFansBody(
    var page:Int,
    var size:Int=10,
)
