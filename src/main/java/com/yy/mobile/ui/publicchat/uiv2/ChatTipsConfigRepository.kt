/*
 * Supplies chat tip strings matched to a user's gender. The user's gender comes from an event on
 * the bus that answers a detail-info request, and that gender then picks the tip list. Tips are
 * fetched through Spdt and split into two per-gender lists kept on this object across calls. A
 * non-empty cached list for Female or Male is returned without a new fetch. Any other gender
 * always fetches and gets the male list.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.RxBusUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.user.Gender
import com.yymobile.core.user.IUserCore

import io.reactivex.Single

object ChatTipsConfigRepository {

    const val TAG = "ChatTipsConfigRepository"
    private var girlsTips: ArrayList<String>? = null
    private var boysTips: ArrayList<String>? = null

    fun getConfigTips(uid: Long): Single<List<String>> {
        return getUserGender(uid).flatMap { getHttpTipConfigList(it) }
    }

    private fun getUserGender(uid: Long): Single<Gender> {
        // The answer to this request arrives as an event on the bus
        fun requestUserInfo() {
            CoreFactory.getCore(IUserCore::class.java).requestDetailUserInfo(uid, false)
        }

        return RxBusUtil.makeResponsiveRequest(
            { requestUserInfo() },
            IUserClient_onRequestDetailUserInfo_EventArgs::class.java
        )
            .filter { it.userId == uid }
            .map { it.info.gender }
            .elementAtOrError(0)
    }

    /**
     * 通过Spdt请求配置平台的配置项
     */
    internal fun getHttpTipConfigList(gender: Gender): Single<List<String>> {
        MLog.info(TAG, "getHttpTipConfigList, gender is:$gender")
        if (gender == Gender.Female && !girlsTips.isNullOrEmpty()) {
            return Single.just(girlsTips!!)
        } else if (gender == Gender.Male && !boysTips.isNullOrEmpty()) {
            return Single.just(boysTips!!)
        }
        return Spdt.of(SpdtChatTips::class.java).getChatTipsConfig().map {
            // Both lists are rebuilt on every fetch, so the cache holds only the latest response.
            girlsTips = ArrayList()
            boysTips = ArrayList()
            for (mess in it) {
                if (mess.isFemale) {
                    girlsTips?.add(mess.title)
                } else {
                    boysTips?.add(mess.title)
                }
            }
            if (gender == Gender.Female) girlsTips else boysTips
        }
    }


    @DontProguardClass
    data class HttpTipMessageWrapper(
        val data: List<HttpTipMessage>,
        val biz: String,
        val code: Int,
        val id: Int,
        val isLastPage: Int,
        val limitNum: Int,
        val name: String,
        val sort: Int,
        val status: Int,
        val subbiz: String,
        val type: Int
    )

    @DontProguardClass
    data class HttpTipMessage(val id: Int, val sex: Int, val title: String) {
        /**
         * A sex of 0 counts as female; every other value goes to the male list.
         */
        val isFemale: Boolean
            get() = sex == 0

    }


}
