/*
 * Swaps a view to a pressed shape on touch down and back to the normal button shape on release,
 * then lets the view handle the event.
 */
package com.ixvebex.ixvebex2020

import android.view.MotionEvent
import android.view.View

class Touch : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> v!!.setBackgroundResource(R.drawable.touch_button_shape)
            MotionEvent.ACTION_UP -> v!!.setBackgroundResource(R.drawable.buttons_shape)
        }
        return v?.onTouchEvent(event) ?: true
    }

}
