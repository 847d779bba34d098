/*
 * Limits how often the encourage prompt is shown, using two values kept in CommonPref.
 * onGiftNotSend counts misses up to 3 and stamps the time of the third one. onGiftSend clears the
 * count. isLimitShowEncourage reads both values to decide whether a pause is in force, and clears
 * the count once the pause is over.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.pref.CommonPref

import java.util.Date
import java.util.concurrent.TimeUnit

object LimitEncourageManager {

    private const val ENCOURAGE_GIFT_NOT_SEND_TIMES = "ENCOURAGE_GIFT_NOT_SEND_TIMES"
    private const val LAST_NOT_SEND_TIME_STAMP = "LAST_NOT_SEND_TIME_STAMP"
    private const val limitDay = 6

    fun onGiftNotSend() {
        val notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        // The count stops at 3, so later misses change neither the count nor the stamp.
        if (notSendTimes < 3) {
            val newNotSendTimes = notSendTimes + 1
            CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, newNotSendTimes)
            // The time is recorded only when the count reaches 3, which marks the start of the
            // pause.
            if (newNotSendTimes == 3) {
                CommonPref.instance().putLong(LAST_NOT_SEND_TIME_STAMP, System.currentTimeMillis())
            }
        }
    }

    fun onGiftSend() {
        CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
    }

    /**
     * 连续3次未送出礼物后，直到第3次未送出时间加limitDay天那一自然日的零点前，限制显示
     */
    fun isLimitShowEncourage(): Boolean {
        val notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES)
        val lastNotSendTimeStamp = CommonPref.instance().getLong(LAST_NOT_SEND_TIME_STAMP)
        val notLimitNaturalDay = //延迟limitDay天后出现
            Date(lastNotSendTimeStamp + TimeUnit.DAYS.toMillis(limitDay.toLong())).apply {
            hours = 0//当日的开始时刻
            minutes = 0
            seconds = 0
        }
        // Once that midnight has passed, the count is reset, so three new misses are needed before
        // the next pause.
        if (notSendTimes >= 3 && notLimitNaturalDay.before(Date(System.currentTimeMillis()))) {
            CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        }
        // If now equals that midnight exactly, neither check passes: this returns false and the
        // count is kept.
        return notSendTimes >= 3 && notLimitNaturalDay.after(Date(System.currentTimeMillis()))
    }
}
