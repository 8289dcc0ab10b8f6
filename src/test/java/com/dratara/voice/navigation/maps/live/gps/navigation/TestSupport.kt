package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper's due work, then advances its clock by [ms] (timers, postDelayed, coroutine delays on Main). */
fun idle(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Idles the main looper and waits in real time (background threads, local server) until [done] holds. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle(100)
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}

/** The Compose semantics nodes of every Compose root under the activity's window. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** All texts that Compose shows in the activity. */
fun composeTexts(activity: Activity): List<String> =
    composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the nearest clickable Compose node that shows [text] (itself or an ancestor). */
fun clickComposeText(activity: Activity, text: String) {
    val node = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    requireNotNull(n) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}
