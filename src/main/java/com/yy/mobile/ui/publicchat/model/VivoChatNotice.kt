/*
 * Fetches VIVO public-chat notice titles from the live-room config endpoint and emits them as one
 * list for each subscription. The success callback keeps only entries of config type 10005 and
 * picks titles by show target. The failure callback passes the message on as an error.
 */
package com.yy.mobile.ui.publicchat.model

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.publicchat.model.data.ChatNoticeInfoWrapper
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest
import com.yymobile.core.utils.JsonArrayResponseCallback
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * 获取vivo
 */
@SpdtActual(VIVO::class)
class VivoChatNotice : SpdtChatNotice {

    companion object {
        const val NOTICE_CHAT_CONFIG_TYPE = 10005
        const val ONLY_ANCHOR_SHOW_TYPE = 2
        const val ANCHOR_AND_AUDIENCE_SHOW_TYPE = 3
        const val ONLY_AUDIENCE_SHOW_TYPE = 4
    }

    override fun getChatNotice(): Flowable<List<String>> = Flowable.create<List<String>>({ emitter ->
            HttpRequest.sendRequest(UriProvider.LIVE_ROOM_CONFIG_VIVO, object: JsonArrayResponseCallback<ChatNoticeInfoWrapper>(ChatNoticeInfoWrapper::class.java) {

                override fun onSuccess(lists: MutableList<ChatNoticeInfoWrapper>?) {
                    val resultList = mutableListOf<String>()
                    lists?.forEach { item ->
                        if (item.type == NOTICE_CHAT_CONFIG_TYPE) {
                            // Adds the first title shown to both anchor and audience, then the
                            // first audience-only title; with the sample data (targets 2 and 3),
                            // only the target-3 title is added.
                            item.data.filter { it.showTarget == ANCHOR_AND_AUDIENCE_SHOW_TYPE }.getOrNull(0)?.title?.let {
                                resultList.add(it)
                            }
                            item.data.filter { it.showTarget == ONLY_AUDIENCE_SHOW_TYPE }.getOrNull(0)?.title?.let {
                                resultList.add(it)
                            }
                            // resultList is shared across all items, so the fallback text is added
                            // only when no earlier matching item has added a title.
                            if (resultList.isEmpty()) {//兜底
                                resultList.add("平台正对直播内容进行24小时巡查，任何传播违法、违规、低俗、色情、暴力等不良信息将会被封停账号；请勿轻信他人，谨防上当受骗。")
                            }
                        }
                    }
                    // A null response, or one without type-10005 items, still emits, but as an
                    // empty list.
                    emitter.onNext(resultList)
                }

                override fun onResultFailure(code: Int, message: String?) {
                    emitter.onError(Throwable(message))
                }
            })
        }, BackpressureStrategy.BUFFER)
}
