package app.itemclick

import app.adapter.FirstRechargeAdapter
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem

/** A tap on a recharge offer selects its card and hands the offer's discount to [action]. */
fun FirstRechargeAdapter.onItemClick(action: (DiscountInfosBean) -> Unit) {
    setOnItemClickListener { _, _, position ->
        selectedPosition = position
        action((data[position] as MultipleFirstRechargeItem).discountInfosBean)
    }
}
