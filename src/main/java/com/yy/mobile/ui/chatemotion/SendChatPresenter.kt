package com.yy.mobile.ui.chatemotion

import android.content.Context
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.IChannelCore

class SendChatPresenter(val context: Context) {

    /** Sends the message to the public chat of the joined channel. */
    fun onPreSendMessage(message: String) {
        ICoreManagerBase.getCore(IChannelCore::class.java).sendPublicChat(message)
    }
}
