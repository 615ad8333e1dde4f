/*
 * Checks that the important-dates screen shows a single TextView as its whole content, with the
 * fixed 2021 heading.
 */
package com.ixvebex.myapplication

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Imp_datesTest {

    @Test
    fun showsTheImportantDatesScreen() {
        val screen = Robolectric.buildActivity(Imp_dates::class.java).setup().get()
        assertEquals("Important dates of 2021", (shadowOf(screen).contentView as TextView).text.toString())
    }
}
