/*
 * Wraps the private SharedPreferences file CommonPref for int and long values; each instance()
 * call builds a new wrapper over it.
 */
package com.yy.mobile.util.pref

import android.content.Context
import android.content.SharedPreferences
import com.yy.mobile.LiveApplication

class CommonPref private constructor(private val pref: SharedPreferences) {

    fun getInt(key: String, default: Int = 0) = pref.getInt(key, default)

    fun getLong(key: String, default: Long = 0) = pref.getLong(key, default)

    fun putInt(key: String, value: Int) = pref.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = pref.edit().putLong(key, value).apply()

    companion object {
        // Reads LiveApplication.context, so calling this before Application.onCreate throws.
        fun instance() = CommonPref(LiveApplication.context.getSharedPreferences("CommonPref", Context.MODE_PRIVATE))
    }
}
