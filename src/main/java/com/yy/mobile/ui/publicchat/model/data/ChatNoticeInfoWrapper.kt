/*
 * Gson model whose fields bind to the JSON keys data, result and type.
 */
package com.yy.mobile.ui.publicchat.model.data

import com.google.gson.annotations.SerializedName

data class ChatNoticeInfoWrapper(
    @SerializedName("data")
    val data: List<ChatNoticeInfo>,

    @SerializedName("result")
    val result: Int,

    @SerializedName("type")
    val type: Int
)
