/*
 * Holds a channel's top and sub sid, both zero until assigned.
 */
package com.yymobile.core.channel

class ChannelInfo {
    var topSid = 0L
    var subSid = 0L
}
