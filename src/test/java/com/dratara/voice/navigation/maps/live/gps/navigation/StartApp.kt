package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.ApiServer

/**
 * The host's part of the start command (README): Android is this app's host, and here Robolectric plays it.
 * Resolves the MAIN/LAUNCHER activity from the manifest, starts it with the app's own Application, lets the
 * main looper run, prints the activity on screen and its visible texts, then follows each activity it starts.
 * The app's directions and weather settings point at the stand-in server, started here on a free local port.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The directions and weather servers: the stand-in on this machine (stubs/servers), as the settings point.
        val server = ApiServer.start()
        Constants.weatherBaseUrl = server.baseUrl
        Constants.directionsBaseUrl = server.baseUrl
        val context = RuntimeEnvironment.getApplication()
        // Android keeps the network state as a sticky broadcast, which the splash's receiver reads on registering.
        @Suppress("DEPRECATION") context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var intent: Intent? = launcher.setClassName(context, info.name)
        var steps = 0
        while (intent != null && steps++ < 8) {
            val cls = try { Class.forName(intent.component!!.className) } catch (e: ClassNotFoundException) {
                println("== ${intent.component!!.className}: not in the build yet"); return
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            // The app's timers run on the main looper and its background work in real time: give both time.
            var next: Intent? = null
            for (i in 0 until 60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                next = shadowOf(activity).peekNextStartedActivity()
                if (next != null) break
                Thread.sleep(250)
            }
            println("== ${cls.name}")
            texts(activity.window.decorView).distinct().forEach { println("   $it") }
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d ->
                texts(d.window!!.decorView).distinct().forEach { println("   [dialog] $it") }
            }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> semantics(v.semanticsOwner.unmergedRootSemanticsNode)
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semantics(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { semantics(it) }
}
