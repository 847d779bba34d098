/*
 * Base view module for live-room screens: gives subclasses the channel core and runs their code on
 * each join-channel event from RxBus until onCleared.
 */
package com.yy.mobile.ui

import android.arch.lifecycle.ViewModel
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuc_EventArgs
import com.yy.mobile.util.RxUtils
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.IChannelCore
import io.reactivex.disposables.CompositeDisposable

open class BaseLiveViewModule : ViewModel() {
    open val TAG = "BaseLiveViewModule"
    /**
     * Looked up when the module is built, so the core must already be registered, as
     * LiveApplication does at start.
     */
    protected val mChannelCore: IChannelCore = ICoreManagerBase.getCore(IChannelCore::class.java)
    private val mJoinChannelDisposable = CompositeDisposable()

    /** Calls block with the ChannelInfo of each channel joined. */
    protected fun registerJoinChannelSuc(block: (ChannelInfo) -> Unit) {
        mJoinChannelDisposable.add(RxBus.getDefault()
                .register(IChannelLinkClient_onJoinChannelSuc_EventArgs::class.java)
                .subscribe({ block(it.channelInfo) }, RxUtils.errorConsumer(TAG)))
    }

    /** The live room clears it when destroyed. */
    public override fun onCleared() {
        // clear disposes the subscriptions but keeps the container usable, so later registrations
        // still work.
        mJoinChannelDisposable.clear()
    }
}
