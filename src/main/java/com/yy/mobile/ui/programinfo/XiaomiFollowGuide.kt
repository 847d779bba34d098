/*
 * An empty SpdtFollowGuide implementation, annotated with SpdtActual for XIAOMI.
 */
package com.yy.mobile.ui.programinfo

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtActual(XIAOMI::class)
class XiaomiFollowGuide : SpdtFollowGuide
