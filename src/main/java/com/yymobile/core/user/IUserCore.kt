package com.yymobile.core.user

interface IUserCore {
    /** The answer arrives on RxBus as IUserClient_onRequestDetailUserInfo_EventArgs. */
    fun requestDetailUserInfo(uid: Long, forceRefresh: Boolean)
}
