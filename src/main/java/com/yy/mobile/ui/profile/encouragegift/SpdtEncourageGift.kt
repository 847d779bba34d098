/*
 * Declares a source streaming encourage-gift configs as a list of EncourageGiftInfo.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo

import io.reactivex.Flowable

interface SpdtEncourageGift {
    fun getEncourageGiftConfig(): Flowable<MutableList<EncourageGiftInfo>>
}
