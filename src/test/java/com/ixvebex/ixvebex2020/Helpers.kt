/*
 * Wait and touch helpers for the Robolectric tests; idleUntil checks done roughly every 20 ms and
 * runs queued main-looper work between checks.
 */
package com.ixvebex.ixvebex2020

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while other threads work, until [done] or 5 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // Fails the test if done still does not hold once the 5 s have passed.
    assertTrue(done())
}

/**
 * The event sits at the view's centre, with down time and event time both equal to time.
 */
fun touch(view: View, action: Int, time: Long = 0) =
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0))
