// Stand-in for the live service (a server, not rebuilt): its answers reach RxBus on the main thread after the call.
package com.yymobile.core.live

import android.os.Handler
import android.os.Looper
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onDisableText_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuc_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.util.log.MLog
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.IChannelCore
import com.yymobile.core.user.Gender
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserInfo

class LiveService : IUserCore, IChannelCore {

    private class Channel(val topSid: Long, val subSid: Long, val topMicUid: Long)

    private val users = mapOf(1001L to Gender.Female, 1002L to Gender.Male)
    private val channels = listOf(Channel(1, 11, 1001), Channel(2, 22, 1002))
    private val mainHandler = Handler(Looper.getMainLooper())

    override var currentTopMicId = 0L
        private set

    override fun requestDetailUserInfo(uid: Long, forceRefresh: Boolean) {
        val gender = users[uid] ?: return
        mainHandler.post {
            RxBus.getDefault().post(IUserClient_onRequestDetailUserInfo_EventArgs(uid, UserInfo(gender)))
        }
    }

    override fun joinChannel(topSid: Long, subSid: Long) {
        val channel = channels.first { it.topSid == topSid && it.subSid == subSid }
        mainHandler.post {
            currentTopMicId = channel.topMicUid
            RxBus.getDefault().post(IChannelLinkClient_onJoinChannelSuc_EventArgs(ChannelInfo().also {
                it.topSid = topSid
                it.subSid = subSid
            }))
        }
    }

    override fun sendPublicChat(message: String) = MLog.info(TAG, "public chat: $message")

    fun setTextDisabled(disableText: Boolean) {
        mainHandler.post { RxBus.getDefault().post(IChannelLinkClient_onDisableText_EventArgs(disableText)) }
    }

    companion object {
        const val TAG = "LiveService"
    }
}
