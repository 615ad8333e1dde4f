// Stand-in for the kotlin-android-extensions view properties of layout/activity_calender.xml.
package kotlinx.android.synthetic.main.activity_calender

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixvebex.ixvebex2020.R

/**
 * requireViewById throws for a missing id; the plugin's properties use findViewById, which gives
 * null.
 */
val Activity.month_text: TextView get() = requireViewById(R.id.month_text)
val Activity.vp: ViewPager get() = requireViewById(R.id.vp)
val Activity.reverse: Button get() = requireViewById(R.id.reverse)
val Activity.forward: Button get() = requireViewById(R.id.forward)
