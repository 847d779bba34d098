/*
 * Drives the rotating hint in the public chat input. Each channel change, chat-control event or
 * text-disable event resets the hint to the flavor's default, fetches a list of configured tips
 * and starts a timer that swaps in a random tip on every interval. The timer, the config request
 * and the event subscriptions are held in separate disposables, so a reset can cancel the loop and
 * the request while the event listeners stay active. onCleared releases all three. Sending a tip
 * passes login and chat-permission checks first, then restarts the loop.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v4.app.Fragment

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.VIVO
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onDisableText_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestUserChatCtrl_EventArgs
import com.yy.mobile.ui.BaseLiveViewModule
import com.yy.mobile.ui.chatemotion.SendChatPresenter
import com.yy.mobile.ui.chatemotion.ShowChatPresenter
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.isLandScape
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Implements SendPublicChatModel by exposing the current hint and whether it may be sent as
 * LiveData for the view.
 */
open class SendPublicChatViewModule : BaseLiveViewModule(), SendPublicChatModel {

    companion object {

        /**
         * Passed by every reset when the default hint is shown; the loop's first tick passes a
         * literal false instead.
         */
        const val defaultTipsCanBeSent = false
    }

    final override val TAG = "SendPublicChatViewModule"
    /**
     * Holds only the tip loop's interval subscription; it is cleared on every reset and restart.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Holds the event-bus subscriptions made in init; it is cleared only in onCleared, so resets
     * keep listening.
     */
    private val mDisableTextDisposable = CompositeDisposable()
    /**
     * The single pending config request; it is disposed before each new request so an older
     * response cannot overwrite the list.
     */
    private var mChatConfigDisposable: Disposable? = null
    private var mCurChannel: ChannelInfo? = null
    /**
     * Stays null until the first response arrives. It is not reset on a channel change, so the
     * previous list remains until the new response replaces it.
     */
    private var mConfigMessageList: List<String>? = null
    private val defaultTips = Spdt.of(SpdtChatTips::class.java).defaultTips
    /**
     * Starts with defaultTips so the view has a hint before the first loop tick.
     */
    override val curTipMessage: LiveData<String> by lazy {
        MutableLiveData<String>().also { it.value = defaultTips }
    }
    override val isTipCanBeSent: LiveData<Boolean> by lazy(IsTipCanBeSentInitializer)
    /**
     * Set by onShowChatComponent; the loop's tick 1 reads it to decide whether to stop.
     */
    var isClickedShowChatComponent: Boolean = false
    /**
     * Set true whenever a sendable tip is shown, and back to false on each reset.
     */
    var isReportShow: Boolean = false

    init {
        // Only a change of topSid or subSid triggers a reset; rejoining the same pair keeps the
        // running loop. A fresh ChannelInfo copying just the two ids is stored for the next
        // comparison.
        registerJoinChannelSuc { channelInfo ->
            MLog.info(TAG, "onJoinChannelSuccess:$channelInfo")
            if (channelInfo.topSid != mCurChannel?.topSid
                    || channelInfo.subSid != mCurChannel?.subSid) {
                mCurChannel = ChannelInfo().also {
                    it.topSid = channelInfo.topSid
                    it.subSid = channelInfo.subSid
                }
                onJoinChannelSuccess()
            }
        }

        // Both events re-run the full reset, which restarts the config fetch and the loop without
        // a channel change.
        mDisableTextDisposable.add(RxBus.getDefault()
                .register(IChannelLinkClient_onRequestUserChatCtrl_EventArgs::class.java)
                .subscribe({
                    MLog.info(TAG, "onRequestUserChatCtrl")
                    onJoinChannelSuccess()
                }, RxUtils.errorConsumer(TAG))
        )

        mDisableTextDisposable.add(RxBus.getDefault()
                .register(IChannelLinkClient_onDisableText_EventArgs::class.java)
                .subscribe({
                    MLog.info(TAG, "onDisableText: disableText = ${it.disableText}")
                    onJoinChannelSuccess()
                }, RxUtils.errorConsumer(TAG))
        )
    }

    /**
     * Clears the flags, cancels the loop and any pending request, and shows the default hint.
     * Unless the chat core reports an invalid-chat error, it then requests config for the current
     * top mic id. The loop starts at once, not after the response, so early ticks may find the
     * list null or stale.
     */
    protected fun onJoinChannelSuccess() {
        MLog.info(TAG, "onJoinChannelSuc")
        isReportShow = false
        isClickedShowChatComponent = false
        mCompositeDisposable.clear()
        mChatConfigDisposable?.dispose()
        onTipChanged(defaultTips, defaultTipsCanBeSent)

        val chatEmotionCore = ICoreManagerBase.getCore(IChatEmotionCore::class.java)
        if (chatEmotionCore.errorResultForInvalidChat != null || isClickedShowChatComponent) return
        // Duplicates are dropped, e.g. [a, b, a] becomes [a, b], which lets getNextRandomMessage's
        // retry loop finish.
        mChatConfigDisposable = requestConfig(mChannelCore.currentTopMicId).subscribe({
            if (it == null) return@subscribe
            mConfigMessageList = it.distinct()
        }, RxUtils.errorConsumer(TAG))
        startLoopMessage(true)
    }

    protected open fun requestConfig(anchorUid: Long): Single<List<String>> {
        return ChatTipsConfigRepository.getConfigTips(anchorUid)
    }

    /**
     * interval emits 0 at once, then 1, 2, and so on every tipsChangeInterval seconds, observed on
     * the main thread. With an interval of 10: at 0s the non-sendable default appears. At 10s the
     * loop either stops (the component was clicked during a first loop on a flavor other than
     * MEIPAI or VIVO) or shows a random tip. After that a new tip appears every 10s.
     */
    protected open fun startLoopMessage(isFirstLoop: Boolean = false) {
        MLog.info(TAG, "startLoopMessage")
        // Clearing first means a restart never leaves two timers running.
        mCompositeDisposable.clear()
        mCompositeDisposable.add(
                Observable.interval(0L, Spdt.of(SpdtChatTips::class.java).tipsChangeInterval, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it == null) return@subscribe
                            MLog.info(TAG, "num = $it, isClickedShowChatComponent = $isClickedShowChatComponent, isFirstLoop = $isFirstLoop")
                            when {
                                it == 0L -> {
                                    onTipChanged(defaultTips, false)
                                }
                                it == 1L //第二条tips展示时间到之后立即停止轮询
                                        && isClickedShowChatComponent
                                        && isFirstLoop
                                        && Spdt.currentFlavor() !is MEIPAI
                                        && Spdt.currentFlavor() !is VIVO -> {
                                    mCompositeDisposable.clear()
                                }
                                else -> {
                                    // A null or empty list changes nothing, and the previous hint
                                    // stays.
                                    mConfigMessageList?.getNextRandomMessage()?.let { message ->
                                        onTipChanged(message, true)
                                    }
                                }
                            }
                        }, RxUtils.errorConsumer(TAG))
        )
    }

    /**
     * Retries random picks until one differs from the current hint: with [a, b] and current a, it
     * draws until it gets b. A single entry is returned even if it equals the current hint; an
     * empty list gives null.
     */
    private fun List<String>.getNextRandomMessage(): String? {
        return when {
            this.size > 1 -> {
                var nextMessage: String
                //从当前列表中随机一条展示
                do {
                    nextMessage = this[Random().nextInt(this.size)]
                } while (nextMessage == curTipMessage.value)
                nextMessage
            }
            this.size == 1 -> this.first()
            else -> null
        }
    }

    /**
     * Sets both LiveData values through value, which Android allows only on the main thread; the
     * loop observes on the main thread for this. Sendable tips also set isReportShow and log a
     * show statistic.
     */
    private fun onTipChanged(tip: String, canSent: Boolean) {
        MLog.info(TAG, "onTipChanged, tip:$tip, canSent:$canSent")
        (curTipMessage as MutableLiveData).value = tip
        (isTipCanBeSent as MutableLiveData).value = canSent
        if (canSent) {
            isReportShow = true
            SendPublicChatHiidoStatic.onTipsShow()
        }
    }

    /**
     * Logs the click. If the checks pass, it logs the send, hands the message to SendChatPresenter
     * and restarts the loop with isFirstLoop false, so tick 1 never stops it and the default hint
     * returns at once.
     */
    override fun onSendMessage(context: Context, message: String) {
        SendPublicChatHiidoStatic.onTipsClicked()
        if (isPassCheck(context)) {
            SendPublicChatHiidoStatic.onTipsSendSuc()
            SendChatPresenter(context).onPreSendMessage(message)
            startLoopMessage(false)
        }
    }

    /**
     * When logged out, it shows the login dialog and leaves the flag unset. Otherwise it sets the
     * flag read by the loop and, if the fragment has a context, opens the chat component in the
     * activity's orientation.
     */
    override fun onShowChatComponent(parentFragment: Fragment) {
        if (!LoginUtil.isLogined()) {
            LoginUtil.showLoginDialog(parentFragment.context)
            return
        }
        isClickedShowChatComponent = true
        parentFragment.context?.let {
            ShowChatPresenter().showChatComponent(parentFragment, parentFragment.activity.isLandScape())
        }
    }

    /**
     * Fails with a login dialog when logged out, or with a toast of the chat core's error text
     * when one is set; it is open so subclasses can change the checks.
     */
    protected open fun isPassCheck(context: Context): Boolean {
        if (!LoginUtil.isLogined()) {
            LoginUtil.showLoginDialog(context)
            return false
        }
        ICoreManagerBase.getCore(IChatEmotionCore::class.java).errorResultForInvalidChat?.let {
            SingleToastUtil.showToast(it)
            MLog.info(TAG, "isPassCheck:false")
            return false
        }
        MLog.info(TAG, "isPassCheck:true")
        return true
    }

    /**
     * Releases all three subscription holders before the base cleanup.
     */
    override fun onCleared() {
        mCompositeDisposable.clear()
        mDisableTextDisposable.clear()
        mChatConfigDisposable?.dispose()
        super.onCleared()
    }
}
