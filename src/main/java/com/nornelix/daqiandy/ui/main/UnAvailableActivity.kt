package com.nornelix.daqiandy.ui.main

import android.os.Process
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.ActivityStackRegistry
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.ActivityUnAvailableBinding

/**
 * Handles back press by popping and finishing every activity in the shared ActivityStackRegistry
 * stack, dropping that stack, and then killing the app's own process. Swipe-back is turned off, so
 * back press is the path out. The view model is a MainViewModel2 that the viewModels delegate
 * creates on first access.
 */
class UnAvailableActivity : BaseMvvmActivity<ActivityUnAvailableBinding, MainViewModel2>() {

    override val viewModel: MainViewModel2 get() = unAvailableViewModel

    private val unAvailableViewModel by viewModels<MainViewModel2>()

    override fun onBackPressed() {
        // super runs first and may already finish this activity; the stack is still drained after
        // it.
        super.onBackPressed()
        // Finish every activity still on the stack, then end the process
        val registry = ActivityStackRegistry.getInstance()
        val stack = registry.activityStack
        // A null or empty stack skips the draining, but the process is killed in every case.
        if (stack != null && stack.size > 0) {
            while (!registry.activityStack!!.empty()) {
                // pop takes the most recently pushed entry first, so activities finish in reverse
                // order of pushing.
                val activity = registry.activityStack!!.pop()
                activity?.finish()
            }
            registry.activityStack!!.clear()
            // Nulling the stack makes the check above skip the draining if this handler runs
            // again.
            registry.activityStack = null
        }
        Process.killProcess(Process.myPid())
    }

    override fun initData() {
        var clickCount = 0
        (binding as ActivityUnAvailableBinding).app.setOnClickListener {
            clickCount++
        }
        LiveEventBus.get(
            "UnAvailableShowEvent",
            Boolean::class.java
        ).observe(this, Observer {
        })
    }

    companion object {
        const val FLAG_NONE = 0
    }

    override fun swipeBackEnable(): Boolean = false
}
