/*
 * Pairs a mutable Int type with a URL string that defaults to empty; as a plain class, instances
 * compare by reference.
 */
package com.nornelix.daqiandy.bean

class QuestionSelectImgBean(
    var type: Int,
    var url: String = ""
)
