/*
 * Picks the chat-tips implementation for the current build flavor: VIVO gets VivoChatTips, XIAOMI
 * gets XiaomiChatTips, and any other flavor gets null.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.VIVO
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtChatTips$$SpdtFactory` : SpdtExpectToActualFactory<SpdtChatTips> {

    override fun create(): SpdtChatTips? {
        // Compares exact classes, so a flavor subclass falls to null.
        return when (Spdt.currentFlavor().javaClass) {
            VIVO::class.java -> VivoChatTips()
            XIAOMI::class.java -> XiaomiChatTips()
            else -> null
        }
    }
}
