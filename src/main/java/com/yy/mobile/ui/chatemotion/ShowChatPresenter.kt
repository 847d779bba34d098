package com.yy.mobile.ui.chatemotion

import android.app.AlertDialog
import android.support.v4.app.Fragment
import android.view.Gravity
import android.widget.EditText

class ShowChatPresenter {

    /** Opens the chat input over the fragment: at the side in landscape, at the bottom otherwise. */
    fun showChatComponent(parentFragment: Fragment, isLandscape: Boolean) {
        val context = parentFragment.activity
        val input = EditText(context)
        // Gravity is set on the window of the shown dialog. The typed text is passed on as it
        // stands, even when empty.
        AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton("发送") { _, _ -> SendChatPresenter(context).onPreSendMessage(input.text.toString()) }
            .show()
            .window?.setGravity(if (isLandscape) Gravity.END else Gravity.BOTTOM)
    }
}
