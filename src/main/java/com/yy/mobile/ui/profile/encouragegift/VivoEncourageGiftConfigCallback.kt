/*
 * Turns a JSON array response into gift-config events on an Rx emitter. On success it scans each
 * wrapper and pushes the data of those with type 10004, storing each one in GiftConfigRepository's
 * cache. A null list or a failed request becomes onError.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfoWrapper
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.FlowableEmitter

class VivoEncourageGiftConfigCallback(
    private val emitter: FlowableEmitter<MutableList<EncourageGiftInfo>>,
    clazz: Class<*>
) : JsonArrayResponseCallback<EncourageGiftInfoWrapper>(clazz) {

    override fun onSuccess(infoesWrapper: MutableList<EncourageGiftInfoWrapper>?) {
        if (infoesWrapper != null) {
            infoesWrapper.forEach {
                // When several wrappers match, each one overwrites the cache and is emitted in
                // turn, so the last match stays cached.
                if (it.type == 10004) {
                    GiftConfigRepository.curEncourageGiftInfo = it.data
                    emitter.onNext(it.data)
                }
            }
        } else {
            // A list that is present but has no matching wrapper emits nothing and raises no
            // error.
            emitter.onError(Throwable("encourage gift info is null"))
        }
    }

    override fun onResultFailure(code: Int, message: String) {
        emitter.onError(Throwable(message))
    }
}
