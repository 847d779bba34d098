package com.yymobile.core

/**
 * The app's one registry of cores: each is registered by its interface at start.
 */
object CoreFactory {
    private val cores = HashMap<Class<*>, Any>()

    fun <T : Any> registerCore(coreClass: Class<T>, core: T) {
        cores[coreClass] = core
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCore(coreClass: Class<T>): T = cores[coreClass] as T
}
