/*
 * Checks the calendar screen through its page count, current page, title, month images, navigation
 * buttons, double tap and image release on destroy. Each screen is opened with a month given as
 * text, the same form that Options sends, and queued main-looper work is run before any check.
 */
package com.ixvebex.myapplication

import android.content.Intent
import android.view.MotionEvent.*
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ixvebex.ixvebex2020.*
import kotlinx.android.synthetic.main.activity_calender.*
import kotlinx.android.synthetic.main.activity_options.cal
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalenderTest {

    /**
     * Idling runs work the activity posted during setup, so pages and title are in place before
     * the checks.
     */
    private fun open(intent: Intent): Calender {
        val calender = Robolectric.buildActivity(Calender::class.java, intent).setup().get()
        shadowOf(calender.mainLooper).idle()
        return calender
    }

    private fun open(month: String) = open(Intent().putExtra("currentMonth", month))

    @Test
    fun opensTwelvePagesAtThisMonthFromOptions() {
        val options = Robolectric.buildActivity(Options::class.java).setup().get()
        options.cal.performClick()
        val calender = open(shadowOf(options).nextStartedActivity)
        assertEquals(12, calender.vp.adapter!!.count)
        // The page index is the month minus one, so month "3" opens page 2.
        assertEquals(SimpleDateFormat("M").format(Date()).toInt() - 1, calender.vp.currentItem)
        // The title is the US English month name followed by a fixed " 2021".
        assertEquals(SimpleDateFormat("MMMM", Locale.US).format(Date()) + " 2021", calender.month_text.text.toString())
    }

    @Test
    fun opensAtEitherEndWithItsTitleAndImage() {
        for ((month, title, image) in listOf(
            Triple("1", "January 2021", R.id.img_jan), Triple("12", "December 2021", R.id.img_dec)
        )) {
            val calender = open(month)
            assertEquals(month.toInt() - 1, calender.vp.currentItem)
            assertEquals(title, calender.month_text.text.toString())
            // The check is polled because the image is only ready after later looper work.
            idleUntil { calender.requireViewById<SubsamplingScaleImageView>(image).hasImage() }
        }
    }

    @Test
    fun forwardAndReverseMoveOnePageAndStayPutAtTheEnds() {
        val december = open("12")
        december.forward.performClick()
        assertEquals(11, december.vp.currentItem)
        december.reverse.performClick()
        assertEquals(10, december.vp.currentItem)
        val january = open("1")
        january.reverse.performClick()
        assertEquals(0, january.vp.currentItem)
        january.forward.performClick()
        assertEquals(1, january.vp.currentItem)
    }

    @Test
    fun doubleTapOnTheMonthImageShowsToast() {
        val image = open("3").requireViewById<SubsamplingScaleImageView>(R.id.img_mar)
        // The events form two taps at 0–50 ms and 150–200 ms, with 100 ms between the first up and
        // the second down.
        for ((action, time) in listOf(ACTION_DOWN to 0L, ACTION_UP to 50L, ACTION_DOWN to 150L, ACTION_UP to 200L)) {
            touch(image, action, time)
        }
        assertEquals("Double tap", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closingTheCalendarDropsItsImageLoads() {
        // Resets Glide's shared instance so that loads from earlier tests do not carry over.
        Glide.tearDown()
        // Only create() runs, so page 0 is built by hand on the next line.
        val screen = Robolectric.buildActivity(Calender::class.java, Intent().putExtra("currentMonth", "1")).create()
        screen.get().vp.adapter!!.instantiateItem(screen.get().vp, 0)
        // Gives the page's image load time to finish before the screen is destroyed.
        Thread.sleep(1000)
        // Destroys the activity and runs its posted work before the image is checked.
        shadowOf(screen.destroy().get().mainLooper).idle()
        assertFalse(screen.get().requireViewById<SubsamplingScaleImageView>(R.id.img_jan).hasImage())
    }
}
