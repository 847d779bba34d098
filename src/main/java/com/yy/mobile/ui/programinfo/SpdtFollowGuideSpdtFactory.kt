/*
 * Supplies the XIAOMI-flavor SpdtFollowGuide: create returns a new XiaomiFollowGuide when the
 * current flavor's class is XIAOMI, and null otherwise.
 */
package com.yy.mobile.ui.programinfo

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtFollowGuide$$SpdtFactory`() : SpdtExpectToActualFactory<SpdtFollowGuide> {

    override fun create(): SpdtFollowGuide? {
        val flavorCls = Spdt.currentFlavor()::class.java
        // Class objects are compared exactly, so a subclass of XIAOMI would not match.
        return if(flavorCls == XIAOMI::class.java) {
            XiaomiFollowGuide()
        } else {
            null
        }
    }
}
