package com.yy.mobile.util

import com.yy.mobile.RxBus
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The bus is subscribed before request() runs, so an answer posted during the call is not lost.
 */
object RxBusUtil {

    /** Listens on the bus for eventClass, then makes the request whose answer arrives there. */
    fun <T> makeResponsiveRequest(request: () -> Unit, eventClass: Class<T>): Observable<T> =
        RxBus.getDefault().register(eventClass).mergeWith(Completable.fromAction { request() })
}
