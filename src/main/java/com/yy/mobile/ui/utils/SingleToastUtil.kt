package com.yy.mobile.ui.utils

import android.widget.Toast
import com.yy.mobile.LiveApplication

object SingleToastUtil {
    private var toast: Toast? = null

    /** A new toast takes the place of the one shown. */
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(LiveApplication.context, text, Toast.LENGTH_SHORT).also { it.show() }
    }
}
