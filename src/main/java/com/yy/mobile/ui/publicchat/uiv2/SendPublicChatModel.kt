/*
 * Public-chat contract: the tip text and whether it may be sent, observed as LiveData, plus
 * sending a message and opening the chat input.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.arch.lifecycle.LiveData
import android.content.Context
import android.support.v4.app.Fragment

interface SendPublicChatModel {
    val curTipMessage: LiveData<String>
    val isTipCanBeSent: LiveData<Boolean>

    fun onSendMessage(context: Context, message: String)

    fun onShowChatComponent(parentFragment: Fragment)
}
