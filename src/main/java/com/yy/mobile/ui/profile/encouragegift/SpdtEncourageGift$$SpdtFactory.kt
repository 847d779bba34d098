package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.VIVO
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtEncourageGift$$SpdtFactory` : SpdtExpectToActualFactory<SpdtEncourageGift> {
    override fun create(): SpdtEncourageGift? {
        val flavor = Spdt.currentFlavor()
        val vivoFlavor = VIVO::class.java
        val xiaomiFlavor = XIAOMI::class.java
        return when (flavor.javaClass) {
            vivoFlavor -> VivoEncourageGift()
            xiaomiFlavor -> XiaomiEncourageGift()
            else -> null
        }
    }
}
