package common

import app.ui.select.SelectCallback
import com.nornelix.daqiandy.bean.BottomSelectItemBean

/** BottomSelectListFragment's pick callback, as the shared dispatcher implements it. */
interface BottomSelectListener : SelectCallback {
    fun onBottomItemSelected(item: BottomSelectItemBean)

    override fun onItemSelected(item: BottomSelectItemBean) = onBottomItemSelected(item)
}
