/*
 * Shows a twelve-page calendar for 2021, starting at the month Options passes in "currentMonth".
 * Each page inflates month layouts, loads month drawables into SubsamplingScaleImageView instances
 * with Glide, and hands touches to a GestureDetector before the image view's own handling. The
 * arrow buttons step the pager. A scroll listener rewrites month_text from the page position.
 */
package com.ixvebex.myapplication

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ixvebex.ixvebex2020.R
import kotlinx.android.synthetic.main.activity_calender.*

class Calender : AppCompatActivity() {
    private lateinit var gestureDetector: GestureDetector
    // Screen width in pixels, used to size every month bitmap Glide loads.
    var w = 0
    private lateinit var singleImageGestureDetector: GestureDetector
    // Set in onCreate and used by the adapter each time it builds a page.
    private lateinit var inflater: LayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calender)
        inflater = LayoutInflater.from(this)

        vp.adapter = ViewPagerAdapter()
        gestureDetector = GestureDetector(this, SingleTapConfirm())
        singleImageGestureDetector = GestureDetector(this, SingleTapConfirm())

        val currMonth = intent.getStringExtra("currentMonth")
        // The extra must be present and numeric, or !! or toInt() throws. For example, "3" becomes
        // page 2, which is March, because pages are zero-based.
        val setCurrentMonth = (currMonth!!.toInt()) - 1

        // Passing false jumps straight to the month without a scroll animation.
        vp.setCurrentItem(setCurrentMonth, false)

        // ViewPager clamps the requested item to 0..count-1, so forward on December and reverse on
        // January leave the page unchanged.
        forward.setOnClickListener {
            vp.setCurrentItem(vp.currentItem + 1, true)
        }
        reverse.setOnClickListener {
            vp.setCurrentItem(vp.currentItem - 1, true)
        }

        w = resources.displayMetrics.widthPixels
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // The position is the leftmost visible page. Dragging from page 4 back toward 3
            // reports 3 immediately, while dragging forward from 3 keeps reporting 3 until page 4
            // settles. Positions outside 0..11 leave the text unchanged.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                when (position) {
                    0 -> {
                        month_text.text = "January 2021"
                    }
                    1 -> {
                        month_text.text = "February 2021"
                    }
                    2 -> {
                        month_text.text = "March 2021"
                    }
                    3 -> {
                        month_text.text = "April 2021"
                    }
                    4 -> {
                        month_text.text = "May 2021"
                    }
                    5 -> {
                        month_text.text = "June 2021"
                    }
                    6 -> {
                        month_text.text = "July 2021"
                    }
                    7 -> {
                        month_text.text = "August 2021"
                    }
                    8 -> {
                        month_text.text = "September 2021"
                    }
                    9 -> {
                        month_text.text = "October 2021"
                    }
                    10 -> {
                        month_text.text = "November 2021"
                    }
                    11 -> {
                        month_text.text = "December 2021"
                    }

                }
            }

            override fun onPageSelected(position: Int) {
            }

        })


    }


    // Supplies the month pages. getCount comes from the size of layouts, which is twelve, even
    // though instantiateItem inflates its pages directly rather than reading this array.
    inner class ViewPagerAdapter : PagerAdapter() {

        val layouts = arrayOf(
            R.layout.jan, R.layout.feb, R.layout.mar, R.layout.apr, R.layout.may, R.layout.jun, R.layout.july,
            R.layout.aug, R.layout.sep, R.layout.oct, R.layout.nov, R.layout.dec
        )


        /**
         * Every call inflates all twelve month layouts and starts twelve Glide loads, but only
         * views[position] is attached and returned as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.jan, container, false)
            val view1 = inflater.inflate(R.layout.feb, container, false)
            val view2 = inflater.inflate(R.layout.mar, container, false)
            val view3 = inflater.inflate(R.layout.apr, container, false)
            val view4 = inflater.inflate(R.layout.may, container, false)
            val view5 = inflater.inflate(R.layout.jun, container, false)
            val view6 = inflater.inflate(R.layout.july, container, false)
            val view7 = inflater.inflate(R.layout.aug, container, false)
            val view8 = inflater.inflate(R.layout.sep, container, false)
            val view9 = inflater.inflate(R.layout.oct, container, false)
            val view10 = inflater.inflate(R.layout.nov, container, false)
            val view11 = inflater.inflate(R.layout.dec, container, false)

            val views = arrayOf(
                view, view1, view2, view3, view4, view5, view6, view7,
                view8, view9, view10, view11
            )

            // Indices must line up across views, imgsViews and imgs, with 0 as January through 11
            // as December.
            val imgsViews = arrayOfNulls<SubsamplingScaleImageView>(12)
            imgsViews[0] = view.findViewById(R.id.img_jan)
            imgsViews[1] = view1.findViewById(R.id.img_feb)
            imgsViews[2] = view2.findViewById(R.id.img_mar)
            imgsViews[3] = view3.findViewById(R.id.img_apr)
            imgsViews[4] = view4.findViewById(R.id.img_may)
            imgsViews[5] = view5.findViewById(R.id.img_jun)
            imgsViews[6] = view6.findViewById(R.id.img_july)
            imgsViews[7] = view7.findViewById(R.id.img_aug)
            imgsViews[8] = view8.findViewById(R.id.img_sep)
            imgsViews[9] = view9.findViewById(R.id.img_oct)
            imgsViews[10] = view10.findViewById(R.id.img_nov)
            imgsViews[11] = view11.findViewById(R.id.img_dec)

            val imgs = arrayOfNulls<Int>(12)
            imgs[0] = R.drawable.jan
            imgs[1] = R.drawable.feb
            imgs[2] = R.drawable.mar
            imgs[3] = R.drawable.apr
            imgs[4] = R.drawable.may
            imgs[5] = R.drawable.jun
            imgs[6] = R.drawable.july
            imgs[7] = R.drawable.aug
            imgs[8] = R.drawable.sep
            imgs[9] = R.drawable.oct
            imgs[10] = R.drawable.nov
            imgs[11] = R.drawable.dec

            // The bitmap size is 4/3 of the screen width. For example, w = 1080 gives 1080 + 360 =
            // 1440 px.
            val options = RequestOptions().override(w + w / 3)


            for (i in imgsViews.indices) {

                // A CustomTarget is needed because SubsamplingScaleImageView takes an ImageSource
                // rather than being a Glide ImageView target. Glide.with(this@Calender) ties the
                // loads to this activity's lifecycle.
                Glide.with(this@Calender).asBitmap().apply(options).load(imgs[i]).into(object : CustomTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        // The !! relies on each month layout containing its matching img_ id.
                        imgsViews[i]!!.setImage(ImageSource.bitmap(resource))
                    }

                })
            }

            for (i in imgsViews) {
                // Returning false lets the image view's own touch handling run after the detector
                // has seen the event.
                i!!.setOnTouchListener { _, event -> singleImageGestureDetector.onTouchEvent(event); false }

            }


            container.addView(views[position])

            return views[position]
        }

        /**
         * instantiateItem returns the page view itself as its key, so matching a view to its key
         * is a direct comparison.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Each month layout's root must be a LinearLayout, or this cast throws ClassCastException.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as LinearLayout)
        }

        override fun getCount(): Int {
            return layouts.size
        }

    }

    private inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims single taps as handled.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {

            return true

        }

        /**
         * GestureDetector calls this for the down, move and up events of the second tap, so one
         * double tap can show the toast more than once.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            Toast.makeText(applicationContext, "Double tap", Toast.LENGTH_SHORT).show()

            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

    }


}
