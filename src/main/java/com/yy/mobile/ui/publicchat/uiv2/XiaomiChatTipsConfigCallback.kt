/*
 * Completes a Single with the XIAOMI config response, where the JSON array parses directly into
 * tip messages with no wrapper.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.util.log.MLog
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.SingleEmitter

class XiaomiChatTipsConfigCallback(
        private val emitter: SingleEmitter<List<ChatTipsConfigRepository.HttpTipMessage>>,
        clazz: Class<ChatTipsConfigRepository.HttpTipMessage>
) : JsonArrayResponseCallback<ChatTipsConfigRepository.HttpTipMessage>(clazz) {

    override fun onSuccess(lists: List<ChatTipsConfigRepository.HttpTipMessage>?) {
        // A null list emits nothing, while an empty list still succeeds.
        lists?.let {
            MLog.info(ChatTipsConfigRepository.TAG, "xiaomi getChatTipsConfig: result = $lists")
            emitter.onSuccess(it)
        }
    }

    /**
     * A failure becomes an error with the message only; the code is dropped.
     */
    override fun onResultFailure(code: Int, message: String) {
        emitter.onError(Throwable(message))
    }
}
