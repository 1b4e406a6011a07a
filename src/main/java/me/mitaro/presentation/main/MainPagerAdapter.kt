/*
 * Supplies the four fixed main-screen tab fragments to a ViewPager and keeps its list pointing at
 * the instances the FragmentManager really uses, so activity results can be relayed to each of
 * them.
 */
package me.mitaro.presentation.main

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList
import me.mitaro.presentation.calls.CallsFragment
import me.mitaro.presentation.chat.list.ChatsFragment
import me.mitaro.presentation.deals.DealsFragment
import me.mitaro.presentation.reports.ReportsFragment

class MainPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val POSITION_DEALS = 0
        const val POSITION_REPORTS = 1
        const val POSITION_CHAT = 2
        const val POSITION_CALLS = 3
    }

    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Must run while the list is empty, because add(index) inserts at each POSITION_ constant in
     * turn, and an index above the current size throws IndexOutOfBoundsException.
     */
    fun setTabs() {
        fragments.add(POSITION_DEALS, DealsFragment.newInstance())
        fragments.add(POSITION_REPORTS, ReportsFragment.newInstance())
        fragments.add(POSITION_CHAT, ChatsFragment.newInstance())
        fragments.add(POSITION_CALLS, CallsFragment.newInstance())
        notifyDataSetChanged()
    }

    fun notifyActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * After recreation the FragmentManager may return a restored fragment rather than the one from
     * setTabs. Storing it here lets notifyActivityResult reach the live instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }
}
