package iq

/** A failed result: the exception it holds. */
class k(@JvmField val exception: Throwable) : java.io.Serializable
