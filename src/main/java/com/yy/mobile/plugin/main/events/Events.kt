/*
 * Event payloads posted on RxBus, which subscribers select by class.
 */
package com.yy.mobile.plugin.main.events

import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.user.UserInfo

class IUserClient_onRequestDetailUserInfo_EventArgs(val userId: Long, val info: UserInfo)

class IChannelLinkClient_onJoinChannelSuc_EventArgs(val channelInfo: ChannelInfo)

class IChannelLinkClient_onDisableText_EventArgs(val disableText: Boolean)

/**
 * Carries no data; its class alone marks the event.
 */
class IChannelLinkClient_onRequestUserChatCtrl_EventArgs
