/*
 * Feeds a ViewPager2 from a fixed list of fragments, with each position indexing the list and its
 * size as the page count.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter : FragmentStateAdapter {

    val fragmentList: List<Fragment>

    constructor(fragments: ArrayList<*> , activity: FragmentActivity) : super(activity.supportFragmentManager, activity.lifecycle) {
        fragmentList = fragments as List<Fragment>
    }

    /**
     * Uses the child fragment manager and the fragment's lifecycle, for a pager nested inside a
     * fragment.
     */
    constructor(fragments: ArrayList<*> , fragment: Fragment) : super(fragment.childFragmentManager, fragment.lifecycle) {
        fragmentList = fragments as List<Fragment>
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
