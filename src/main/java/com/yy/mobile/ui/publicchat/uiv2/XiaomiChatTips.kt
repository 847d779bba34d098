/*
 * XIAOMI flavor's chat-tips settings: the config Single runs XiaomiChatTipsConfigRequest on each
 * subscription, tips rotate on a fixed interval, and a fixed default hint is used.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI

import io.reactivex.Single

@SpdtActual(XIAOMI::class)
class XiaomiChatTips : SpdtChatTips {

    override fun getChatTipsConfig(): Single<MutableList<ChatTipsConfigRepository.HttpTipMessage>> {
        return Single.create<MutableList<ChatTipsConfigRepository.HttpTipMessage>>(
                XiaomiChatTipsConfigRequest
        )
    }

    /**
     * In seconds; startLoopMessage uses it as the interval period.
     */
    override val tipsChangeInterval = 10L

    override val defaultTips = "说点什么吧～"
}
