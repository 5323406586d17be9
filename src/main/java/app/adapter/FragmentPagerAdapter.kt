/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, returning the stored
 * instance for each position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class FragmentPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
