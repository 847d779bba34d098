/*
 * Declares a source of tip configs, the seconds between tips and the default tip.
 */
package com.yy.mobile.ui.publicchat.uiv2

import io.reactivex.Single

interface SpdtChatTips {
    fun getChatTipsConfig(): Single<MutableList<ChatTipsConfigRepository.HttpTipMessage>>

    /** Seconds between two tips. */
    val tipsChangeInterval: Long

    val defaultTips: String
}
