/*
 * Picks the SpdtEncourageGift implementation that matches the current Spdt flavor.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.VIVO
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtEncourageGift$$SpdtFactory` : SpdtExpectToActualFactory<SpdtEncourageGift> {
    override fun create(): SpdtEncourageGift? {
        // The flavor object's class is compared, not the object itself. Flavors other than VIVO
        // and XIAOMI get null.
        return when (Spdt.currentFlavor().javaClass) {
            VIVO::class.java -> VivoEncourageGift()
            XIAOMI::class.java -> XiaomiEncourageGift()
            else -> null
        }
    }
}
