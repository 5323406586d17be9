/*
 * Holds one player's bowling and batting figures in one record, so the same type serves either
 * role.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Every field is nullable and numeric stats stay unparsed strings; Serializable allows Java
 * serialization of instances.
 */
data class BowlerOrBatsmenPlayer(
    var conceded: String?,
    var economy: String?,
    var id: Int?,
    var logo: String?,
    var maidens: String?,
    var name: String?,
    var noballs: String?,
    var overs: String?,
    var wickets: String?,
    var dismissalText: String?,
    var wides: String?,
    var runs: String?,
    var balls: String?,
    var fours: String?,
    var sixes: String?,
    var strikerate: String?,
):Serializable
