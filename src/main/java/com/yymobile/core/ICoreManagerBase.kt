/*
 * Forwards each getCore call unchanged to CoreFactory's registry.
 */
package com.yymobile.core

object ICoreManagerBase {

    fun <T> getCore(coreClass: Class<T>): T = CoreFactory.getCore(coreClass)
}
