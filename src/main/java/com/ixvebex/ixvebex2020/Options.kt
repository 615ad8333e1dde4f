/*
 * Main menu that sizes the logo from the screen width, shows today's date, and wires five buttons.
 * Four of them get the shared Touch pressed-state backgrounds, and the powered button gets its own
 * white-or-transparent highlight. The calendar button sends the month part of the displayed date
 * to Calender, and important dates opens Imp_dates. Rate, more apps and powered hand a web or
 * store URI to whatever app handles ACTION_VIEW.
 */
package com.ixvebex.ixvebex2020

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvebex.myapplication.Calender
import com.ixvebex.myapplication.Imp_dates
import kotlinx.android.synthetic.main.activity_options.*

import java.text.SimpleDateFormat
import java.util.Date

class Options : AppCompatActivity() {

    /**
     * Screen width in pixels, read in onCreate before the logo size is computed from it.
     */
    var w = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)
        w = resources.displayMetrics.widthPixels
        // Integer division happens before the sum. For example, w = 1000 gives 333 + 333 = 666 px,
        // not 667, as the size Glide scales the bitmap to.
        Glide.with(applicationContext)
            .asBitmap()
            .apply(RequestOptions().override(w / 3 + w / 3))
            .load(R.drawable.options_logo).into(logo)

        // The month is unpadded. For example, the 7th of March formats as "07/3/yyyy", so the
        // split below yields "3".
        val currentDate = SimpleDateFormat("dd/M/yyyy").format(Date())

        date.text = currentDate

        // Index 1 of the split is the month, which Calender turns into a zero-based page index.
        val currentMonth = currentDate.split("/")[1]

        // Built once and run from the click listeners, so the month captured here is the one from
        // when the screen was created.
        val openCalendar = Runnable {
            startActivity(
                Intent(applicationContext, Calender::class.java)
                    .putExtra("currentMonth", currentMonth)
            )
        }
        val openImpDates = Runnable {
            startActivity(Intent(applicationContext, Imp_dates::class.java))
        }


        //button touch effects
        cal.setOnTouchListener(Touch())
        imp_dates.setOnTouchListener(Touch())
        rate.setOnTouchListener(Touch())
        more_apps.setOnTouchListener(Touch())

        //powered button touch effects
        powered.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> v!!.setBackgroundColor(Color.WHITE)
                    MotionEvent.ACTION_UP -> v!!.setBackgroundColor(Color.TRANSPARENT)
                }
                // Passing the event to the view's own onTouchEvent lets it still recognize a
                // click, so the click listener set below fires. If the view is null, true consumes
                // the event.
                return v?.onTouchEvent(event) ?: true
            }

        })

        //button click effects
        cal.setOnClickListener { openCalendar.run() }
        imp_dates.setOnClickListener { openImpDates.run() }

        powered.setOnClickListener {

            // startActivity throws ActivityNotFoundException if no installed app can handle
            // ACTION_VIEW for the URI. The same applies to the two listeners below.
            val uri = Uri.parse("http://www.poweredby.example")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        rate.setOnClickListener {
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=com.ixvebex.ixvebex2020")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        more_apps.setOnClickListener {
            val uri =
                Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igNKChkKEzY0NTg2NTA3OTQ0OTgwMTEwMDYQCBgDEisKJWNvbS5oYXFhbmljYWxlbmRlci5oYXFhbmljYWxlbmRlcjIwMjAQARgDGAE%3D:S:ANO1ljJP6cA&gsr=Ck2KA0oKGQoTNjQ1ODY1MDc5NDQ5ODAxMTAwNhAIGAMSKwolY29tLmhhcWFuaWNhbGVuZGVyLmhhcWFuaWNhbGVuZGVyMjAyMBABGAMYAQ%3D%3D:S:ANO1ljJAiUA")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

    }

    /**
     * Back exits the process, since the splash screen has already finished and there is nothing
     * behind this screen.
     */
    override fun onBackPressed() {
        System.exit(1)
        super.onBackPressed()
    }
}
