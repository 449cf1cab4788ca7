package com.eltarix.yfb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the main screen's ViewPager, one per bottom tab, in the order given. A tab whose
 * fragment is null (its module service is missing) shows an empty page, so the indices of the
 * other tabs do not shift. The tab fragments load their data in setUserVisibleHint, so the pager
 * keeps that behaviour.
 */
class MainTabVpAdapter(fm: FragmentManager, private val fragments: List<Fragment?>?) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragments?.get(position) ?: Fragment()

    override fun getCount(): Int = fragments?.size ?: 0
}
