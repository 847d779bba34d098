/*
 * Tracks the channel-wide text ban from RxBus events and turns it into the reason a chat is
 * refused.
 */
package com.yy.mobile.ui.chatemotion

import com.yy.mobile.RxBus
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onDisableText_EventArgs

class ChatEmotionCoreImpl : IChatEmotionCore {
    /**
     * Holds the latest posted value; false until the first event.
     */
    private var disableText = false

    init {
        RxBus.getDefault().register(IChannelLinkClient_onDisableText_EventArgs::class.java)
            .subscribe { disableText = it.disableText }
    }

    override val errorResultForInvalidChat get() = if (disableText) "管理员已开启全频道禁言" else null
}
