package com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions

import android.view.View
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import com.google.android.material.snackbar.Snackbar

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hidden but still laid out, so the space it takes stays.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

// The same three, called with the view as an argument.
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * The shared click lock of setSafeOnClickListener drops taps that come within debounceTime of the
 * last accepted one.
 */
fun View.clickWithDebounce(debounceTime: Long = 800L, action: () -> Unit) {
    setSafeOnClickListener(debounceTime) { action() }
}
