/*
 * Stores the application as the shared context and registers the cores at launch, before any
 * activity's onCreate, so later getCore lookups find them.
 */
package com.yy.mobile

import android.app.Application
import android.content.Context
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore
import com.yy.mobile.ui.chatemotion.ChatEmotionCoreImpl
import com.yymobile.core.CoreFactory
import com.yymobile.core.channel.IChannelCore
import com.yymobile.core.live.LiveService
import com.yymobile.core.user.IUserCore

class LiveApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        // One LiveService serves both IUserCore and IChannelCore, so the two lookups return the
        // same object.
        val liveService = LiveService()
        CoreFactory.registerCore(IUserCore::class.java, liveService)
        CoreFactory.registerCore(IChannelCore::class.java, liveService)
        CoreFactory.registerCore(IChatEmotionCore::class.java, ChatEmotionCoreImpl())
    }

    companion object {
        /** The app context, for CommonPref and SingleToastUtil. */
        lateinit var context: Context
            private set
    }
}
