// Stand-in for the sign-in service (not rebuilt): not signed in at start; the prompt's button signs a stand-in
// account in.
package com.yy.mobile.bizmodel.login

import android.app.AlertDialog
import android.content.Context

object LoginUtil {
    var isLogin = false

    fun isLogined() = isLogin

    fun showLoginDialog(context: Context?) {
        AlertDialog.Builder(context)
            .setMessage("登录后才能发言")
            .setPositiveButton("登录") { _, _ -> isLogin = true }
            .show()
    }
}
