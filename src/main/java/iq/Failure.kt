package iq

/** A failed result: the exception it holds. */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable
