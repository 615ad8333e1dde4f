// Stand-in for the kotlin-android-extensions view properties of layout/activity_options.xml.
package kotlinx.android.synthetic.main.activity_options

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixvebex.ixvebex2020.R

/**
 * These throw when the view is absent, while the plugin's properties return null instead.
 */
val Activity.logo: ImageView get() = requireViewById(R.id.logo)
val Activity.date: TextView get() = requireViewById(R.id.date)
val Activity.cal: Button get() = requireViewById(R.id.cal)
val Activity.imp_dates: Button get() = requireViewById(R.id.imp_dates)
val Activity.rate: Button get() = requireViewById(R.id.rate)
val Activity.more_apps: Button get() = requireViewById(R.id.more_apps)
val Activity.powered: TextView get() = requireViewById(R.id.powered)
