/*
 * A function object that makes a new LiveData, starting at
 * SendPublicChatViewModule.defaultTipsCanBeSent, each time it is invoked.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

object IsTipCanBeSentInitializer : () -> LiveData<Boolean> {
    override fun invoke(): LiveData<Boolean> =
        MutableLiveData<Boolean>().also { it.value = SendPublicChatViewModule.defaultTipsCanBeSent }
}
