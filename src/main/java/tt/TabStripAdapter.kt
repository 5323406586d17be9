package tt

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab-strip adapter written as tabCount(): the tab count, indicator(context): the indicator and
 * tabView(index, context): one tab's view.
 */
abstract class TabStripAdapter : CommonNavigatorAdapter() {
    abstract fun tabCount(): Int

    abstract fun indicator(context: Context): IPagerIndicator

    abstract fun tabView(index: Int, context: Context): IPagerTitleView

    override fun getCount(): Int = tabCount()

    override fun getIndicator(context: Context): IPagerIndicator = indicator(context)

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = tabView(index, context)
}
