/*
 * Builds Rx error handlers that log the throwable under the given tag.
 */
package com.yy.mobile.util

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object RxUtils {

    fun errorConsumer(tag: String) = Consumer<Throwable> { MLog.error(tag, "rx error", it) }
}
