/*
 * Shows an upgrade reminder card with a tip whose numbers are tinted, a price, and a countdown of
 * hours, minutes and seconds. bindRemindBean fills it from an UpgradeRemindBean and, when the bean
 * carries a nonzero expiry, starts a coroutine in the given owner's lifecycleScope that rewrites
 * the three time views about once a second. The coroutine's Job is kept in a field, so a later
 * bind cancels the old loop before starting a new one, and detaching from the window stops it. A
 * click installed on the inflated content runs upgradeClickListener, and setSelected adds a small
 * left and top padding to the top view.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.view.hooks.installSafeClick
import java.util.regex.Pattern

class PremiumPlanUpgradeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val hourText : TextView
    val minuteText : TextView
    val secondText : TextView
    private val tipText : TextView
    private val priceText : TextView
    private val topView : View

    /**
     * The last bean given to bindRemindBean, stored even when its remind flag is false.
     */
    var remindBean: UpgradeRemindBean? = null

    /**
     * The running countdown, if any; cancelled on rebinding with an expiry and on detach, so at
     * most one loop from this layout writes the time views.
     */
    private var upgradeCountdownJob: Job? = null

    /**
     * While null, clicks on the card do nothing.
     */
    var upgradeClickListener : (() -> Unit)? = null

    init {

        // Inflating with this as root attaches the layout to this FrameLayout and returns this, so
        // the lookups below search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.mine_premium_plan_upgrade_layout,this)
        hourText = view.findViewById(R.id.tv_premium_upgrade_hour)
        minuteText = view.findViewById(R.id.tv_premium_upgrade_minute)
        secondText = view.findViewById(R.id.tv_premium_upgrade_second)
        tipText = view.findViewById(R.id.tv_upgrade_tip)
        priceText = view.findViewById(R.id.tv_upgrade_price)
        topView = view.findViewById(R.id.top)

        // The click handler reads the field at click time, so a listener set after construction
        // still takes effect.
        installSafeClick({
            upgradeClickListener?.invoke()
        }, view)

    }

    /**
     * With remind false it only hides the layout and stores the bean, leaving the texts and any
     * running countdown as they were.
     */
    fun bindRemindBean(lifecycleOwner: LifecycleOwner, bean : UpgradeRemindBean) {
        if (bean.remind) {
            val upgradeText = bean.upgradeText ?: ""
            val srcMonths = bean.srcMonths ?: 0
            val upgradeToMonths = bean.upgradeToMonths ?: 0
            val sb = SpannableString(upgradeText)
            // 高亮文本中的数字
            val columnPattern = Pattern.compile("\\d+\\.?\\d*")
            val matcher = columnPattern.matcher(upgradeText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFF4A9)),
                    start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tipText.text = sb

            // A missing price is formatted as 0.
            val unitText = RegionUtils.getMoneyUnit(bean.upgradePrice ?: 0, AppContextHelper.getApp())
            priceText.setText(unitText)
            val expireAfter = bean.expireAfter ?: 0
            // expireAfter is in seconds; null or 0 starts no new countdown.
            if (expireAfter != 0) {
                // Cancelling first keeps an earlier loop from writing the same views after this
                // one starts.
                upgradeCountdownJob?.cancel()
                upgradeCountdownJob = null
                upgradeCountdownJob = lifecycleOwner.lifecycleScope.launch {
                    // The start time is read once, so the target is fixed and every tick
                    // recomputes the remainder from the clock, which keeps late ticks from adding
                    // drift.
                    val start = System.currentTimeMillis()
                    withContext(Dispatchers.IO) {
                        // For example expireAfter 5400 gives a target 5,400,000 ms after start.
                        val target: Long = start + 1000L * expireAfter
                        // The loop stops once the target is reached, and the views keep the last
                        // values shown.
                        while (target - System.currentTimeMillis() > 0) {
                            // The loop runs on IO, so each view update switches back to the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                // A remainder of 5,400,000 ms shows 01, 30, 00; hours are taken
                                // modulo 100 to stay two digits, so 125 hours shows as 25.
                                val hour = ((target - System.currentTimeMillis()) / (3600 * 1000))%100
                                val minute = ((target - System.currentTimeMillis()) % (3600 * 1000)) / (60 * 1000)
                                val second = ((target - System.currentTimeMillis()) % (60 * 1000)) / 1000

                                hourText.text = "%02d".format(hour)
                                minuteText.text = "%02d".format(minute)
                                secondText.text = "%02d".format(second)
                            }
                            // Cancelling the job ends the loop here or at the next context switch.
                            delay(1000)
                        }
                    }
                }
            }


        }
        visibility = if (bean.remind) View.VISIBLE else  View.GONE
        this.remindBean = bean
    }

    /**
     * Reattaching does not restart the countdown; a new bindRemindBean call is needed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        upgradeCountdownJob?.cancel()
        upgradeCountdownJob = null
    }

    fun setOnUpgradeClickListener(onUpgradeClick: () -> Unit) {
        upgradeClickListener = onUpgradeClick
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // 4dp converted to pixels, e.g. 11 px at density 2.75; unselected removes the padding.
        val padding = if (selected) (context.resources.displayMetrics.density * 4).toInt() else 0
        topView.setPadding(padding , padding, 0 , 0)
    }
}
