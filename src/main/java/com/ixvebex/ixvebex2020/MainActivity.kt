/*
 * Splash screen that shows the logo through Glide and, once wait_java().waitt(2500) returns on a
 * background thread, opens Options and closes itself.
 */
package com.ixvebex.ixvebex2020

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        Glide.with(this).load(R.drawable.logo_image).into(img)


        Thread {
            wait_java().waitt(2500)
            // Skips opening Options if the activity was destroyed while waiting, and finish()
            // keeps this screen off the back stack.
            if (isDestroyed) return@Thread
            val intent = Intent(applicationContext, Options::class.java)
            startActivity(intent)
            finish()

        }.start()
    }

    // Ends the whole process rather than letting back leave the splash.
    override fun onBackPressed() {
        System.exit(0)
    }

}
