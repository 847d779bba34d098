/*
 * Drives the live room under Robolectric on LiveService's channels: tips rotate as the test moves
 * the TestScheduler 10 seconds and idles the looper, the tip is the bar's last TextView, and sent
 * chat and reports are read from the log tags of LiveService and HiidoSDK.
 */
package com.yy.mobile

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.hiido.HiidoSDK
import com.yy.mobile.ui.LiveRoomActivity
import com.yymobile.core.CoreFactory
import com.yymobile.core.channel.IChannelCore
import com.yymobile.core.live.LiveService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class LiveRoomTest : AppTest() {
    private val defaultTip = "说点什么吧～"
    private val femaleTips = listOf("主播好美", "小姐姐唱首歌吧")
    private var room: ActivityController<LiveRoomActivity>? = null
    private val viewModule get() = room!!.get().viewModule
    /**
     * The bar is the first view in the content frame; the tip is its last child.
     */
    private val bar get() = room!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    private val tip get() = bar.getChildAt(bar.childCount - 1) as TextView

    private fun start(topSid: Long = 1, subSid: Long = 11) {
        room = LiveRoomLauncher.startLiveRoom(topSid, subSid)
        idle()
    }

    private fun tick() {
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        idle()
    }

    private fun nextTip(): String {
        val shown = tip.text
        // Ticks until a tip other than the shown one and other than the default appears.
        waitUntil { tick(); tip.text != shown && tip.text != defaultTip }
        return tip.text.toString()
    }

    private fun publicChat() = ShadowLog.getLogsForTag(LiveService.TAG).map { it.msg }

    /**
     * While signed out, a tap on the tip opens the sign-in prompt; confirming signs in and posts
     * nothing to the public chat.
     */
    private fun signIn() {
        tip.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(publicChat().isEmpty())
    }

    @After
    fun closeRoom() {
        room?.destroy()
    }

    @Test
    fun liveRoomShowsNoticesDefaultTipThenTipsForTheAnchorsGender() {
        start(2, 22)
        waitUntil { bar.childCount == 3 }
        assertEquals("直播间禁止一切违法，文明沟通，互相尊重\n请勿轻信他人，谨防上当受骗\n$defaultTip", LiveRoomLauncher.screenText(bar))
        // Sending is off while the default tip shows and on once a config tip replaces it.
        assertEquals(false, viewModule.isTipCanBeSent.value)
        val first = nextTip()
        assertEquals(true, viewModule.isTipCanBeSent.value)
        tick()
        // The order of the two tips is not fixed, so only their set is checked.
        assertEquals(setOf("主播好帅", "小哥哥来一首"), setOf(first, tip.text.toString()))
    }

    @Test
    fun disabledTextKeepsTheDefaultTipAndSendsNothing() {
        // Signed in, so the send below meets the text ban and not the sign-in prompt.
        LoginUtil.isLogin = true
        start()
        nextTip()
        val liveService = CoreFactory.getCore(IChannelCore::class.java) as LiveService
        liveService.setTextDisabled(true)
        tick()
        tick()
        assertEquals(defaultTip, tip.text)
        viewModule.onSendMessage(room!!.get(), "主播好美")
        assertEquals("管理员已开启全频道禁言", ShadowToast.getTextOfLatestToast())
        assertTrue(publicChat().isEmpty())
        liveService.setTextDisabled(false)
        // Lifting the ban brings female tips back, channel 1/11's anchor being 1001.
        assertTrue(nextTip() in femaleTips)
    }

    @Test
    fun sendingAShownTipNeedsSignInThenReachesThePublicChat() {
        start()
        val shown = nextTip()
        signIn()
        // Signed in, a tap sends the shown tip to the public chat and reports click and success.
        tip.performClick()
        assertEquals(listOf("public chat: $shown"), publicChat())
        assertTrue(ShadowLog.getLogsForTag(HiidoSDK.TAG).map { it.msg }
                .containsAll(listOf("report publicChatTipsClick", "report publicChatTipsSendSuc")))
        // Running pending timers without moving the clock brings back the default tip after a
        // send.
        clock.triggerActions()
        idle()
        assertEquals(defaultTip, tip.text)
        nextTip()
    }

    @Test
    fun chatComponentNeedsSignInThenSendsToThePublicChat() {
        start()
        signIn()
        // Before any config tip shows, clicking the default tip opens the chat input instead of
        // sending.
        tip.performClick()
        val input = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(input).view as EditText).setText("主播晚上好")
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("public chat: 主播晚上好"), publicChat())
    }
}
