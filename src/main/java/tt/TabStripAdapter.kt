package tt

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab-strip adapter written as a(): the tab count, b(context): the indicator and
 * c(index, context): one tab's view.
 */
abstract class a_2 : CommonNavigatorAdapter() {
    abstract fun a(): Int

    abstract fun b(context: Context): IPagerIndicator

    abstract fun c(index: Int, context: Context): IPagerTitleView

    override fun getCount(): Int = a()

    override fun getIndicator(context: Context): IPagerIndicator = b(context)

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = c(index, context)
}
