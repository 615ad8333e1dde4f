/*
 * Follows the app's chain of screens from the launch intent. Each activity is built with the
 * intent that started it and given up to 4 s to start another. Its window is then drawn to a PNG
 * named after its class, and the intent it started becomes the next step. The loop ends when an
 * activity starts nothing or the intent has no component.
 */
package com.ixvebex.ixvebex2020

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start under Robolectric (the README's start command): each screen reached is drawn to target/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent?.component != null) {
            // asSubclass throws if the named class is not an Activity.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val end = System.currentTimeMillis() + 4000
            // A screen that starts nothing is still drawn once the 4 s pass, and the null intent
            // then ends the loop.
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(app.mainLooper).idle()
            }
            val view = activity.window.decorView
            // createBitmap throws if the decor view has zero width or height.
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            // The path is relative to the working directory and needs target/ to exist; a class
            // reached twice overwrites its earlier picture.
            val file = File("target/${type.simpleName}.png")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: $file")
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
