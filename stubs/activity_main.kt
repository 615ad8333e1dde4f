// Stand-in for the kotlin-android-extensions view properties of layout/activity_main.xml.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import com.ixvebex.ixvebex2020.R

/**
 * Missing view throws; synthetics give null.
 */
val Activity.img: ImageView get() = requireViewById(R.id.img)
