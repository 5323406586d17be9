package com.nornelix.daqiandy.ui.charactertopic

import app.binding.CharacterTopicBinding
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.WorksBean
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import com.nornelix.daqiandy.ui.mine.MineTab
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class CharacterTopicActivityTest {
    @Test
    fun aPersonsTopicShowsTheirNameAndFilms() {
        val server = StandIn.start()
        try {
            // A home row's person card (redirect type 2) opens the topic.
            NavHelper.openCharacterTopic(StandIn.open(android.app.Activity::class.java), 501)
            val topic = StandIn.open(CharacterTopicActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { topic.characterTopicAdapter.data.isNotEmpty() && (topic.binding as CharacterTopicBinding).zhNameText.text.isNotEmpty() })
            assertEquals("Mara Quill", (topic.binding as CharacterTopicBinding).zhNameText.text.toString())
            // The films Mara Quill (501) plays in.
            assertEquals(setOf(1001L, 1002L, 1007L), topic.characterTopicAdapter.data.map { (it as WorksBean).id }.toSet())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aSignedOutTapOnCollectAsksToSignIn() {
        val server = StandIn.start()
        try {
            MineTab.forgetAccounts()
            NavHelper.openCharacterTopic(StandIn.open(android.app.Activity::class.java), 501)
            val topic = StandIn.open(CharacterTopicActivity::class.java, StandIn.nextScreen()!!)
            (topic.binding as CharacterTopicBinding).titleBinding.collectLayout.performClick()
            assertTrue(StandIn.waitFor(5) { topic.supportFragmentManager.findFragmentByTag("BottomLoginModelFragment") is BottomLoginFragment })
        } finally {
            StandIn.stop(server)
        }
    }
}
