/*
 * Creates the send-chat view module, adds PublicChatFragment once, and asks the channel core to
 * join; onDestroy clears the module.
 */
package com.yy.mobile.ui

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.yy.mobile.ui.publicchat.uiv2.PublicChatFragment
import com.yy.mobile.ui.publicchat.uiv2.SendPublicChatViewModule
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.IChannelCore

/**
 * The live room: joins the channel that its intent names and shows the public-chat bar.
 */
class LiveRoomActivity : FragmentActivity() {
    lateinit var viewModule: SendPublicChatViewModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the fragment's view exists, since PublicChatFragment reads this field from
        // the activity.
        viewModule = SendPublicChatViewModule()
        // After recreation the fragment manager restores the fragment, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, PublicChatFragment()).commit()
        }
        // Without extras the channel defaults to top sid 1 and sub sid 11.
        ICoreManagerBase.getCore(IChannelCore::class.java)
                .joinChannel(intent.getLongExtra(EXTRA_TOP_SID, 1), intent.getLongExtra(EXTRA_SUB_SID, 11))
    }

    override fun onDestroy() {
        viewModule.onCleared()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TOP_SID = "topSid"
        const val EXTRA_SUB_SID = "subSid"
    }
}
