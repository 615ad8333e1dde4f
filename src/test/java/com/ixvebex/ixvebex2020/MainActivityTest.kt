/*
 * Checks the splash screen. The main looper is run until its logo has a drawable, then until it
 * has started Options, then until it is finishing.
 */
package com.ixvebex.ixvebex2020

import kotlinx.android.synthetic.main.activity_main.img
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun splashShowsLogoThenOpensOptionsAndFinishes() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { splash.img.drawable != null }
        // peek leaves the intent queued, so the next line can take it from the queue.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(Options::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        idleUntil { splash.isFinishing }
    }
}
