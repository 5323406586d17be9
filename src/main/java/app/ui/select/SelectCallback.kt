package app.ui.select

import com.nornelix.daqiandy.bean.BottomSelectItemBean

/** Told which entry the user picked in BottomSelectListFragment. */
interface SelectCallback {
    fun onItemSelected(item: BottomSelectItemBean)
}
