/*
 * Activity that, on creation, runs the base setup first and then shows the activity_imp_dates
 * layout as its content.
 */
package com.ixvebex.myapplication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvebex.ixvebex2020.R

class Imp_dates : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imp_dates)
    }
}
