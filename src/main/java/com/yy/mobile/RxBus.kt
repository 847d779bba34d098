/*
 * One shared, serialized event bus; subscribers filter what is posted by event class.
 */
package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    /**
     * A PublishSubject replays nothing, so events posted before subscribing are lost.
     */
    fun <T> register(eventClass: Class<T>): Observable<T> = bus.ofType(eventClass)

    fun post(event: Any) = bus.onNext(event)

    companion object {
        private val default = RxBus()

        fun getDefault() = default
    }
}
