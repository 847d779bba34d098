// The Android launcher, a stand-in (Robolectric has none): JUnit boots Robolectric, which starts the Application of the
// manifest; this starts the config server and the live room, runs the main looper in real time, prints each screen.
package com.yy.mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.ui.LiveRoomActivity
import com.yymobile.core.config.ConfigServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.Long.getLong
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveRoomLauncher {

    @Test
    fun launch() {
        ConfigServer.start()
        val room = startLiveRoom(getLong("channel.top", 1), getLong("channel.sub", 11))
        var shown = ""
        val end = System.currentTimeMillis() + 1000 * getLong("launch.seconds", 35)
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val screen = screenText(room.get().window.decorView)
            if (screen != shown) println("---- the screen ----\n$screen").also { shown = screen }
        }
        room.destroy()
    }

    companion object {
        fun startLiveRoom(topSid: Long, subSid: Long) = Robolectric.buildActivity(LiveRoomActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
                        .putExtra(LiveRoomActivity.EXTRA_TOP_SID, topSid)
                        .putExtra(LiveRoomActivity.EXTRA_SUB_SID, subSid)).setup()

        fun screenText(view: View): String = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).map { screenText(view.getChildAt(it)) }.filter { it.isNotEmpty() }
                    .joinToString("\n")
            else -> ""
        }
    }
}
