/*
 * Fetches and parses JSON arrays on IO, handing only the outcome to the callback on the main
 * thread.
 */
package com.yymobile.core.utils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object HttpRequest {

    private class HttpStatusException(val code: Int) : IOException("HTTP $code")

    /** A GET off the main thread; the callback hears of it on the main thread. */
    fun <T> sendRequest(url: String, callback: JsonArrayResponseCallback<T>) {
        Single.fromCallable {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Any status other than 200, even another 2xx, fails with that code; reading
            // responseCode opens the connection.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw HttpStatusException(connection.responseCode)
            callback.parse(connection.inputStream.bufferedReader().readText())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, {
                // Only status failures carry a code; network and parse errors report -1 with the
                // exception text.
                callback.onResultFailure((it as? HttpStatusException)?.code ?: -1, it.toString())
            })
    }
}
