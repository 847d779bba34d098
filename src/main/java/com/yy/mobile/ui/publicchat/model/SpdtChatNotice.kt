/*
 * Streams notice lines, which PublicChatFragment shows as text rows.
 */
package com.yy.mobile.ui.publicchat.model

import io.reactivex.Flowable

interface SpdtChatNotice {
    fun getChatNotice(): Flowable<List<String>>
}
