/*
 * A serializable, read-only pair of a nullable amount and id; as a plain class, it gets no
 * generated equals or copy.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

class AgentOrder(val amount: Int?, val id: Long?) : Serializable
