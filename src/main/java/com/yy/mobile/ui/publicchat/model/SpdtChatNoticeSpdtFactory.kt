/*
 * Supplies the VIVO-flavor SpdtChatNotice: create builds a new VivoChatNotice only when the
 * current flavor's class is exactly VIVO.
 */
package com.yy.mobile.ui.publicchat.model

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.VIVO

@SpdtKeep
class `SpdtChatNotice$$SpdtFactory`() : SpdtExpectToActualFactory<SpdtChatNotice> {

    override fun create(): SpdtChatNotice? {
        val flavorCls = Spdt.currentFlavor()::class.java
        return when (flavorCls) {
            VIVO::class.java -> {
                VivoChatNotice()
            }
            else -> {
                // Every other flavor gets null, so callers must handle having no chat notice
                // source.
                null
            }
        }
    }
}
