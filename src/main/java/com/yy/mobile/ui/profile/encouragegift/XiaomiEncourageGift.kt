/*
 * Gives the xiaomi flavour's encourage-gift config: each subscription sends one HTTP request to
 * the xiaomi encourage-gift address, and XiaomiEncourageGiftConfigCallback, parsing a plain array
 * of EncourageGiftInfo, caches the list and emits it or an error.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@SpdtActual(XIAOMI::class)
class XiaomiEncourageGift : SpdtEncourageGift {

    override fun getEncourageGiftConfig(): Flowable<MutableList<EncourageGiftInfo>> = Flowable.create({ emitter ->
        HttpRequest.sendRequest(UriProvider.XIAOMI_ENCOURAGE_GIFT_CONFIG,
                XiaomiEncourageGiftConfigCallback(emitter, EncourageGiftInfo::class.java))
    }, BackpressureStrategy.BUFFER)
}
