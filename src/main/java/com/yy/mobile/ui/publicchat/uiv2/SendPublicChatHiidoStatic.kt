/*
 * Reports the tip's show, click and send-success events to HiidoSDK under fixed event names.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.hiido.HiidoSDK

object SendPublicChatHiidoStatic {

    fun onTipsShow() = HiidoSDK.reportEvent("publicChatTipsShow")

    fun onTipsClicked() = HiidoSDK.reportEvent("publicChatTipsClick")

    fun onTipsSendSuc() = HiidoSDK.reportEvent("publicChatTipsSendSuc")
}
