// Stand-in for the Hiido statistics service (not rebuilt): logs each event reported.
package com.yy.mobile.hiido

import com.yy.mobile.util.log.MLog

object HiidoSDK {
    const val TAG = "HiidoSDK"

    fun reportEvent(eventId: String) = MLog.info(TAG, "report $eventId")
}
