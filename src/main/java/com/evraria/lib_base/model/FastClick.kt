package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.View

/** A click listener that drops a tap coming within interval ms of the last one it passed on. */
fun View.setOnFastClickListener(interval: Long = 500, onClick: (View) -> Unit) {
    var lastClick = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onClick(it)
        }
    }
}
