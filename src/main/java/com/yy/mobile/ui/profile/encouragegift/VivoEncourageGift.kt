/*
 * Gives the vivo flavour's encourage-gift config: each subscription sends one HTTP request to the
 * vivo live-room config address, and the callback it builds, told to parse
 * EncourageGiftInfoWrapper, receives the emitter.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfoWrapper
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Marks this as the actual for the vivo flavour.
 */
@SpdtActual(VIVO::class)
class VivoEncourageGift : SpdtEncourageGift {

    override fun getEncourageGiftConfig(): Flowable<MutableList<EncourageGiftInfo>> = Flowable.create({ emitter ->
        HttpRequest.sendRequest(UriProvider.LIVE_ROOM_CONFIG_VIVO,
                VivoEncourageGiftConfigCallback(emitter, EncourageGiftInfoWrapper::class.java))
    }, BackpressureStrategy.BUFFER)
}
