package com.yymobile.core

/**
 * The config platform's addresses, all on the base address that the setting config.base.url gives.
 */
object UriProvider {
    const val BASE_URL_SETTING = "config.base.url"

    private val base get() = System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8080/")

    val LIVE_ROOM_CONFIG_VIVO get() = base + "vivo/liveRoomConfig.json"

    val XIAOMI_ENCOURAGE_GIFT_CONFIG get() = base + "xiaomi/encourageGift.json"

    val XIAOMI_CHAT_TIPS_CONFIG get() = base + "xiaomi/chatTips.json"
}
