/*
 * Holds the encourage-gift config in memory and hands it out as a Flowable. Once
 * curEncourageGiftInfo is set, getGiftConfig answers from it and makes no further request. Until
 * then it asks the SpdtEncourageGift implementation for the current flavor, whose callback may
 * fill the cache.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.util.DontProguardClass

import io.reactivex.Flowable

/**
 * 针对配置的仓库 缓存
 */
object GiftConfigRepository {
    /**
     * Stays null until a config has loaded. Every later getGiftConfig call returns this same list.
     */
    var curEncourageGiftInfo: MutableList<EncourageGiftInfo>? = null

    //本场是否已显示礼物组件
    var isGiftComponentShowed = false

    @DontProguardClass
    data class EncourageGiftInfo(
        val id: Int,
        val title: String,
        val count: Int,
        val giftId: Int,
        val image: String,
        val name: String,
        val timeout: Int,
        val seqNum: Int
    )

    @DontProguardClass
    data class EncourageGiftInfoWrapper(
        val data: MutableList<EncourageGiftInfo>,
        val biz: String,
        val code: Int,
        val id: Int,
        val isLastPage: Int,
        val limitNum: Int,
        val name: String,
        val sort: Int,
        val status: Int,
        val subbiz: String,
        val type: Int
    )

    fun getGiftConfig(): Flowable<MutableList<EncourageGiftInfo>> {
        /**
         * A cached list, even an empty one, skips the request entirely.
         */
        if (curEncourageGiftInfo != null) {
            return Flowable.just(curEncourageGiftInfo!!)
        }
        /**
         * Nothing here writes the result into the cache. Only the flavor implementation's callback
         * can do that.
         */
        return Spdt.of(SpdtEncourageGift::class.java).getEncourageGiftConfig()
    }

}
