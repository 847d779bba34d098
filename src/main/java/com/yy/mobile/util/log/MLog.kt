/*
 * Thin logging facade forwarding info and error messages to android.util.Log.
 */
package com.yy.mobile.util.log

import android.util.Log

object MLog {

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
