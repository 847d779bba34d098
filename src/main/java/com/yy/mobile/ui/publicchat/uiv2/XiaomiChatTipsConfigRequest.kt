/*
 * Subscribe action for the xiaomi chat-tips Single: each subscription sends one HTTP request to
 * the xiaomi chat-tips address, with XiaomiChatTipsConfigCallback parsing a plain array of
 * HttpTipMessage into the emitter.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.ui.publicchat.uiv2.ChatTipsConfigRepository.HttpTipMessage
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object XiaomiChatTipsConfigRequest : SingleOnSubscribe<MutableList<HttpTipMessage>> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<MutableList<HttpTipMessage>>) {
        HttpRequest.sendRequest(UriProvider.XIAOMI_CHAT_TIPS_CONFIG, XiaomiChatTipsConfigCallback(
                emitter as SingleEmitter<List<HttpTipMessage>>,
                HttpTipMessage::class.java
        ))
    }
}
