/*
 * Turns the xiaomi encourage-gift answer into emitter events: a parsed list is cached in
 * GiftConfigRepository, then emitted; a null list or a failed request ends the stream in an error.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.FlowableEmitter

class XiaomiEncourageGiftConfigCallback(
    private val emitter: FlowableEmitter<MutableList<EncourageGiftInfo>>,
    clazz: Class<*>
) :
    JsonArrayResponseCallback<EncourageGiftInfo>(clazz) {

    override fun onSuccess(infoes: MutableList<EncourageGiftInfo>?) {
        if (infoes != null) {
            // Cached first, so subscribers find the repository already filled.
            GiftConfigRepository.curEncourageGiftInfo = infoes
            emitter.onNext(infoes)
        } else {
            emitter.onError(Throwable("encourage gift info is null"))
        }
    }

    override fun onResultFailure(code: Int, message: String) {
        emitter.onError(Throwable(message))
    }
}
