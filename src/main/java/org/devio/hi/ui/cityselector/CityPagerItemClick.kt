/*
 * Forwards a district click to the adapter's itemClickCallback, tagged with its page position, but
 * only while that page is the ViewPager's current one.
 */
package org.devio.hi.ui.cityselector

import androidx.viewpager.widget.ViewPager

import com.talvatia.pay.ui.R

internal class CityPagerItemClick(
    private val adapter: CitySelectorDialogFragment.CityPagerAdapter,
    private val position: Int
) : (District) -> Unit {

    override fun invoke(selectDistrict: District) {
        adapter.apply {

            // Throws if the fragment has no view yet or any more.
            val viewPager = fragment.view!!
                .findViewById<ViewPager>(R.id.view_pager)
            // only react to clicks coming from the page currently shown
            if (viewPager.currentItem != position) return

            itemClickCallback.invoke (position,selectDistrict)
        }
    }
}
