/*
 * Checks the Options screen by clicking or touching each control and reading the intent that
 * Robolectric recorded as started. Store links are matched by prefix, and the pressed look of the
 * buttons is read from the background resource.
 */
package com.ixvebex.ixvebex2020

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent.*
import com.ixvebex.myapplication.*
import kotlinx.android.synthetic.main.activity_options.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OptionsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private val options = Robolectric.buildActivity(Options::class.java).setup().get()

    /**
     * Takes the recorded intent off the queue, so each call returns the next one.
     */
    private fun started(): Intent = shadowOf(options).nextStartedActivity

    private fun assertViews(uri: String) {
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the prefix is compared, so anything after the given text is ignored.
        assertTrue(intent.dataString!!.startsWith(uri))
    }

    @Test
    fun showsLogoAndTodaysDate() {
        // The day is padded to two digits and the month is not, so day 5 of month 3 reads 05/3/
        // followed by the year.
        assertEquals(SimpleDateFormat("dd/M/yyyy").format(Date()), options.date.text.toString())
        idleUntil { options.logo.drawable != null }
    }

    @Test
    fun calendarOpensAtThisMonth() {
        options.cal.performClick()
        val intent = started()
        assertEquals(Calender::class.java.name, intent.component!!.className)
        // The extra is the unpadded month number as text, for example "3" in March.
        assertEquals(SimpleDateFormat("M").format(Date()), intent.getStringExtra("currentMonth"))
    }

    @Test
    fun importantDatesOpens() {
        options.imp_dates.performClick()
        assertEquals(Imp_dates::class.java.name, started().component!!.className)
    }

    @Test
    fun rateViewsTheAppsStorePage() {
        options.rate.performClick()
        assertViews("https://play.google.com/store/apps/details?id=com.ixvebex.ixvebex2020")
    }

    @Test
    fun moreAppsViewsTheStoreCollection() {
        options.more_apps.performClick()
        assertViews("https://play.google.com/store/apps/collection/")
    }

    @Test
    fun buttonShowsPressedThenReleasedShapeAndStillClicks() {
        touch(options.cal, ACTION_DOWN)
        // createdFromResId names the drawable resource that the current background was loaded
        // from.
        assertEquals(R.drawable.touch_button_shape, shadowOf(options.cal.background).createdFromResId)
        touch(options.cal, ACTION_UP)
        assertEquals(R.drawable.buttons_shape, shadowOf(options.cal.background).createdFromResId)
        // The click posted by ACTION_UP runs only when the looper is idled.
        shadowOf(options.mainLooper).idle()
        assertEquals(Calender::class.java.name, started().component!!.className)
    }

    @Test
    fun poweredTurnsWhiteWhilePressedAndItsTapViewsItsSite() {
        touch(options.powered, ACTION_DOWN)
        // The cast throws if the background is not a plain ColorDrawable.
        assertEquals(Color.WHITE, (options.powered.background as ColorDrawable).color)
        touch(options.powered, ACTION_UP)
        assertEquals(Color.TRANSPARENT, (options.powered.background as ColorDrawable).color)
        shadowOf(options.mainLooper).idle()
        assertViews("http://www.poweredby.example")
    }
}
