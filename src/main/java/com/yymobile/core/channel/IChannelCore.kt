package com.yymobile.core.channel

interface IChannelCore {
    /** The uid of the anchor on the top mic of the joined channel. */
    val currentTopMicId: Long

    /** IChannelLinkClient_onJoinChannelSuc_EventArgs on RxBus tells that the channel is joined. */
    fun joinChannel(topSid: Long, subSid: Long)

    fun sendPublicChat(message: String)
}
