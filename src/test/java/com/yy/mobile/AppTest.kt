/*
 * Base for Robolectric tests: each test gets a fresh config server, a TestScheduler in place of
 * RxJava's computation scheduler, emptied gift and tip caches and no sign-in; teardown restores
 * the scheduler and the flavour. Helpers idle the main looper, break the config address and wait
 * for a Single to settle.
 */
package com.yy.mobile

import android.os.Looper
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository
import com.yy.mobile.ui.publicchat.uiv2.ChatTipsConfigRepository
import com.yymobile.core.UriProvider
import com.yymobile.core.config.ConfigServer
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val clock = TestScheduler()

    @Before
    fun setUp() {
        ConfigServer.start()
        // Work timed on the computation scheduler runs only when a test moves clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        GiftConfigRepository.curEncourageGiftInfo = null
        clearTipsCache()
        LoginUtil.isLogin = false
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        System.clearProperty("spdt.flavor")
    }

    /**
     * Nulled by reflection with no receiver, so these are static fields.
     */
    protected fun clearTipsCache() = listOf("girlsTips", "boysTips").forEach {
        ChatTipsConfigRepository::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Adds a folder the server lacks, so later requests get 404 until ConfigServer.start runs
     * again.
     */
    protected fun breakConfigServer() =
        System.setProperty(UriProvider.BASE_URL_SETTING, System.getProperty(UriProvider.BASE_URL_SETTING) + "missing/")

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Idles before each check so posted answers land; fails after 5 seconds of wall time.
        while (idle().let { !done() }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    protected fun <T> result(source: Single<T>): Result<T> {
        var result: Result<T>? = null
        source.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitUntil { result != null }
        return result!!
    }
}
