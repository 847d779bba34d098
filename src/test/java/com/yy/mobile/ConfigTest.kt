/*
 * Checks the config paths against the local config server: which actual Spdt picks for each
 * flavour, gift and tip lists that outlast a broken server through their caches, the vivo notices,
 * the encouragement limit after missed gifts, and errors on failed requests.
 */
package com.yy.mobile

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository
import com.yy.mobile.ui.profile.encouragegift.LimitEncourageManager
import com.yy.mobile.ui.profile.encouragegift.SpdtEncourageGift
import com.yy.mobile.ui.programinfo.SpdtFollowGuide
import com.yy.mobile.ui.publicchat.model.SpdtChatNotice
import com.yy.mobile.ui.publicchat.uiv2.ChatTipsConfigRepository
import com.yy.mobile.ui.publicchat.uiv2.SpdtChatTips
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.config.ConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit

class ConfigTest : AppTest() {

    /**
     * firstOrError, since the gift Flowable need not complete after its list.
     */
    private fun gifts() = result(GiftConfigRepository.getGiftConfig().firstOrError()).getOrThrow().map { it.giftId }

    private fun notices() = result(Spdt.of(SpdtChatNotice::class.java).getChatNotice().firstOrError())

    private fun tips(uid: Long) = result(ChatTipsConfigRepository.getConfigTips(uid))

    @Test
    fun eachFlavourGetsItsOwnImplementation() {
        // Per flavour, the simple names of the actuals for the four expect types below, in order,
        // null where there is none.
        for ((flavor, actuals) in listOf("vivo" to "VivoEncourageGift VivoChatTips VivoChatNotice null",
                "xiaomi" to "XiaomiEncourageGift XiaomiChatTips null XiaomiFollowGuide", "meipai" to "null null null null")) {
            System.setProperty("spdt.flavor", flavor)
            assertEquals(actuals, listOf(SpdtEncourageGift::class.java, SpdtChatTips::class.java,
                    SpdtChatNotice::class.java, SpdtFollowGuide::class.java).joinToString(" ") { "${Spdt.of(it)?.javaClass?.simpleName}" })
        }
    }

    @Test
    fun giftConfigPerFlavourThenFromTheCache() {
        // vivo, since spdt.flavor is unset here and Spdt then defaults to vivo.
        assertEquals(listOf(20001), gifts())
        breakConfigServer()
        assertEquals(listOf(20001), gifts())
        // Only with the cache emptied does the xiaomi flavour go to the restarted server.
        GiftConfigRepository.curEncourageGiftInfo = null
        System.setProperty("spdt.flavor", "xiaomi")
        ConfigServer.start()
        assertEquals(listOf(30001, 30002), gifts())
    }

    @Test
    fun threeMissesInARowLimitUntilMidnightSixDaysOn() {
        // A send between misses restarts the count, so two misses in a row do not limit.
        repeat(2) { LimitEncourageManager.onGiftNotSend() }
        LimitEncourageManager.onGiftSend()
        repeat(2) { LimitEncourageManager.onGiftNotSend() }
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
        LimitEncourageManager.onGiftNotSend()
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        CommonPref.instance().putLong("LAST_NOT_SEND_TIME_STAMP", today - TimeUnit.DAYS.toMillis(5))
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        // 121 hours before today's midnight is 23:00 six days back, so the limit that lasts until
        // midnight six days on has ended; five days back it had not.
        CommonPref.instance().putLong("LAST_NOT_SEND_TIME_STAMP", today - TimeUnit.HOURS.toMillis(6 * 24 - 23))
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
        // Ending the limit also resets the stored miss count.
        assertEquals(0, CommonPref.instance().getInt("ENCOURAGE_GIFT_NOT_SEND_TIMES"))
    }

    @Test
    fun vivoNoticeForAnchorAndAudienceThenAudienceOnly() {
        assertEquals(listOf("直播间禁止一切违法，文明沟通，互相尊重", "请勿轻信他人，谨防上当受骗"), notices().getOrThrow())
        ConfigServer.start("src/test/resources")
        assertTrue(notices().getOrThrow().single().startsWith("平台正对直播内容进行24小时巡查"))
    }

    @Test
    fun tipsFollowTheUsersGenderOnEachFlavourThenComeFromTheCache() {
        // In LiveService, uid 1001 is female and 1002 male.
        assertEquals(listOf("主播好美", "小姐姐唱首歌吧"), tips(1001).getOrThrow())
        breakConfigServer()
        // Served from cache although the server is broken: one fetch filled both gender caches.
        assertEquals(listOf("主播好帅", "小哥哥来一首"), tips(1002).getOrThrow())
        clearTipsCache()
        System.setProperty("spdt.flavor", "xiaomi")
        ConfigServer.start()
        assertEquals(listOf("主播今天真精神"), tips(1002).getOrThrow())
        assertEquals(listOf("主播今天真好看", "求主播跳支舞"), tips(1001).getOrThrow())
    }

    @Test
    fun failedRequestsEndInErrors() {
        breakConfigServer()
        // The tip error carries the HTTP status in its message.
        assertTrue(tips(1001).exceptionOrNull()!!.message!!.contains("HTTP 404"))
        assertTrue(notices().isFailure)
        // Gifts fail too, as setUp emptied their cache.
        assertTrue(result(GiftConfigRepository.getGiftConfig().firstOrError()).isFailure)
    }
}
