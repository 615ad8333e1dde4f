/*
 * Extends PagerAdapter for a ViewPager and keeps a fixed, ordered array of twelve layout resource
 * IDs.
 */
package com.ixvebex.myapplication

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixvebex.ixvebex2020.R

class ViewPagerAdapter: PagerAdapter() {


    /**
     * Twelve layout IDs in calendar-month order, indexed 0 to 11.
     */
    val layouts = arrayOf(
        R.layout.jan,
        R.layout.feb,
        R.layout.mar,
        R.layout.apr,
        R.layout.may,
        R.layout.jun,
        R.layout.july,
        R.layout.aug,
        R.layout.sep,
        R.layout.oct,
        R.layout.nov,
        R.layout.dec
    )

    override fun isViewFromObject(view: View, obj: Any): Boolean = TODO("not implemented")

    /**
     * Returns the base PagerAdapter result for this position unchanged.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = super.instantiateItem(container, position)

        return view

    }

    override fun getCount(): Int = TODO("not implemented")
}
