package com.yy.mobile.ui.publicchat.model.data

import com.google.gson.annotations.SerializedName

/**
 * 公聊区在线提醒
 * {"data":[{"id":335,"showTarget":2,"title":"禁止直播一切低俗内容，请各位水友遵守直播间规则，文明沟通，互相尊重"},{"id":336,"showTarget":3,"title":"直播间禁止一切违法，请各位水友遵守直播间规则，文明沟通，互相尊重"}],"result":0,"type":10005}
 */
data class ChatNoticeInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("showTarget")
    val showTarget: Int,

    @SerializedName("title")
    val title: String


)
