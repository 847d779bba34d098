/*
 * Vivo flavour's chat tips: each subscription sends one HTTP request to the vivo live-room config
 * address, its callback parsing HttpTipMessageWrapper; it also sets the tip interval and the
 * default tip.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.publicchat.uiv2.ChatTipsConfigRepository.HttpTipMessage
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest

import io.reactivex.Single
import io.reactivex.SingleEmitter

@SpdtActual(VIVO::class)
class VivoChatTips : SpdtChatTips {

    @Suppress("UNCHECKED_CAST")
    override fun getChatTipsConfig(): Single<MutableList<HttpTipMessage>> {
        // The cast lets this emitter pass where the callback wants a SingleEmitter of List.
        return Single.create<MutableList<HttpTipMessage>> { emitter ->
            HttpRequest.sendRequest(UriProvider.LIVE_ROOM_CONFIG_VIVO, VivoChatTipsConfigCallback(
                    emitter as SingleEmitter<List<HttpTipMessage>>,
                    ChatTipsConfigRepository.HttpTipMessageWrapper::class.java
            ))
        }
    }

    override val tipsChangeInterval = 10L

    override val defaultTips = "说点什么吧～"
}
