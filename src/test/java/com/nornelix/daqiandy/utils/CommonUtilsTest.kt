package com.nornelix.daqiandy.utils

import android.net.Uri
import com.nornelix.daqiandy.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The shared rules behind the countdowns, the size labels, the episode pages and the download file names. */
@RunWith(DeviceRunner::class)
class CommonUtilsTest {

    @Test
    fun aCountdownShowsHoursMinutesAndSecondsAcrossTheMinuteAndHourBoundaries() {
        fun split(seconds: Long) = CommonUtils.splitDuration(seconds).toList()
        assertEquals(listOf("00", "00", "00"), split(-5))
        assertEquals(listOf("00", "00", "59"), split(59))
        assertEquals(listOf("00", "01", "00"), split(60))
        assertEquals(listOf("00", "59", "59"), split(3599))
        assertEquals(listOf("01", "00", "00"), split(3600))
        assertEquals(listOf("25", "01", "05"), split(90065))
    }

    @Test
    fun sizesStepUpAUnitAt1024() {
        assertEquals("0KB", CommonUtils.formatFileSize(1023))
        assertEquals("1.00KB", CommonUtils.formatFileSize(1024))
        assertEquals("1023.00KB", CommonUtils.formatFileSize(1024L * 1024 - 1))
        assertEquals("1.00MB", CommonUtils.formatFileSize(1024L * 1024))
        assertEquals("1.50MB", CommonUtils.formatFileSize(1024L * 1536))
        assertEquals("1.00GB", CommonUtils.formatFileSize(1024L * 1024 * 1024))
        assertEquals("1.00TB", CommonUtils.formatFileSize(1024L * 1024 * 1024 * 1024))
        // The free space on the download dialogs.
        assertEquals("1.50 GB", CommonUtils.formatGigabytes(1024L * 1024 * 1536))
    }

    @Test
    fun longSeriesArePagedInGroupsWithTheRestOnTheLastPage() {
        val episodes = (1..250).toList()
        assertEquals(listOf(1..100, 101..200, 201..250).map { it.toList() }, CommonUtils.chunkList(100, episodes))
        assertEquals(listOf((1..100).toList(), (101..200).toList()), CommonUtils.chunkList(100, episodes.take(200)))
        assertEquals(listOf(episodes.take(20)), CommonUtils.chunkList(100, episodes.take(20)))
        assertEquals(emptyList<List<Int>>(), CommonUtils.chunkList(100, emptyList<Int>()))
    }

    @Test
    fun aDownloadsFileNameLosesPathAndReservedCharacters() {
        assertEquals("Ep_1__A_B_C_D__E_F_G_H", CommonUtils.replaceIllegalFileChars("Ep 1: A/B*C<D>|E+F\"G\\H"))
        assertEquals("", CommonUtils.replaceIllegalFileChars(""))
    }

    @Test
    fun aPagesLinkKeepsItsOwnParametersAndGainsTheMissingOnes() {
        val link = Uri.parse(CommonUtils.appendQueryParams("https://h5.test/vip?language=pt-BR",
            hashMapOf("language" to "en-US", "timestamp" to "7")))
        assertEquals(listOf("pt-BR"), link.getQueryParameters("language"))
        assertEquals("7", link.getQueryParameter("timestamp"))
    }
}
