/*
 * Completes a Single of tip messages from the VIVO config response, which parses as a JSON array
 * of wrappers.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.util.log.MLog
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.SingleEmitter

class VivoChatTipsConfigCallback(
        private val emitter: SingleEmitter<List<ChatTipsConfigRepository.HttpTipMessage>>,
        clazz: Class<ChatTipsConfigRepository.HttpTipMessageWrapper>
) : JsonArrayResponseCallback<ChatTipsConfigRepository.HttpTipMessageWrapper>(clazz) {

    override fun onSuccess(lists: List<ChatTipsConfigRepository.HttpTipMessageWrapper>?) {
        lists?.forEach {
            // Only wrappers whose type equals 10003 are emitted, as their data list; other
            // wrappers are ignored.
            if (it.type == 10003) {
                MLog.info(ChatTipsConfigRepository.TAG, "vivo getChatTipsConfig: result = ${it.data}")
                emitter.onSuccess(it.data)
            }
        }
    }

    /**
     * Any failure becomes an error that carries only the message text; the code is dropped.
     */
    override fun onResultFailure(code: Int, message: String) {
        emitter.onError(Throwable(message))
    }
}
