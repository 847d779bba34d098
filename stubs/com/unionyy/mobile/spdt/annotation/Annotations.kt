// Stand-in for the maker's Spdt library (not served): its annotations and the flavours.
package com.unionyy.mobile.spdt.annotation

import kotlin.reflect.KClass

annotation class SpdtKeep

annotation class SpdtActual(val value: KClass<out SpdtFlavor>)

open class SpdtFlavor

class VIVO : SpdtFlavor()

class XIAOMI : SpdtFlavor()

class MEIPAI : SpdtFlavor()
