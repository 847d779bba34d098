package com.yy.mobile.liveapi.chatemotion.uicore

interface IChatEmotionCore {
    /** Null while the user may chat, else the reason to show. */
    val errorResultForInvalidChat: String?
}
