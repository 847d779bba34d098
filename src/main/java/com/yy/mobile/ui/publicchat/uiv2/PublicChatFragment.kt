/*
 * Builds a vertical bar in code: notice rows when Spdt supplies a SpdtChatNotice, then a tip bound
 * to the activity's view module, which sends its text or opens the chat component.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.ui.LiveRoomActivity
import com.yy.mobile.ui.publicchat.model.SpdtChatNotice
import com.yy.mobile.util.RxUtils

/**
 * The public-chat bar: the chat notice lines where the flavour has them, then the tip.
 */
class PublicChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        // The host must be LiveRoomActivity with viewModule already set; any other host throws
        // ClassCastException.
        val viewModule = (activity as LiveRoomActivity).viewModule
        val bar = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        Spdt.of(SpdtChatNotice::class.java)?.getChatNotice()?.subscribe({ notices ->
            notices.forEachIndexed { i, notice -> bar.addView(TextView(context).apply { text = notice }, i) }
        }, RxUtils.errorConsumer("PublicChatFragment"))
        val tip = TextView(context)
        viewModule.curTipMessage.observeForever { tip.text = it }
        tip.setOnClickListener {
            // The value is nullable, so null or false makes a tap open the chat component instead
            // of sending.
            if (viewModule.isTipCanBeSent.value == true) {
                viewModule.onSendMessage(tip.context, tip.text.toString())
            } else {
                viewModule.onShowChatComponent(this)
            }
        }
        bar.addView(tip)
        return bar
    }
}
