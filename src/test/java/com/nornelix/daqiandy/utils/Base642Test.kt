package com.nornelix.daqiandy.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class Base642Test {
    private fun encode(text: String) = String(Base642.encode(text.toByteArray()))

    @Test
    fun encodesWithPaddingForEachRemainder() {
        assertEquals("TWFu", encode("Man"))
        assertEquals("TWE=", encode("Ma"))
        assertEquals("TQ==", encode("M"))
        assertEquals("+/8=", String(Base642.encode(byteArrayOf(0xfb.toByte(), 0xff.toByte()))))
    }
}
