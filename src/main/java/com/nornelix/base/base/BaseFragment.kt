/*
 * Gives fragments a common base that inflates their ViewBinding by reflection in onCreateView and
 * forwards back presses to child fragments. initData runs right after inflation and before the
 * view is returned, so it runs before onViewCreated, with binding set but the view not yet
 * attached to the fragment.
 */
package com.nornelix.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging2.AppHelper
import app.support2.ViewBindingInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

abstract class BaseFragment<VB : ViewBinding> : Fragment(),BackPressedListener {
    lateinit var binding: VB

    abstract fun initData()

    private fun getRoot(inflater: LayoutInflater, container: ViewGroup?): View {
        return try {
            binding = ViewBindingInflater.inflateBinding(javaClass, inflater, container) as VB
            binding.root
        } catch (error: Throwable) {
            // Same unwrapping as the activity: the reflective wrapper is dropped so the log and
            // the message show the real error.
            val throwable = if (error is InvocationTargetException) {
                error.targetException ?: error.cause ?: error
            } else {
                error.cause ?: error
            }
            AppHelper.logCrash(throwable)
            throw IllegalStateException(
                "viewBinding is error for [${javaClass.name}]: ${
                    throwable.message ?: throwable::class.java.simpleName
                }",
                throwable
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = getRoot(inflater, container)
        initData()
        return rootView
    }

    override fun handleBackPressed(): Boolean {
        // Children are asked in fragment manager order; the first visible, resumed child that
        // handles the press stops the search and returns true.
        val fragments = getChildFragmentManager().getFragments()
        if (fragments.size > 0) {
            for (f in fragments) {
                if (f.isVisible() && f.isResumed()
                    && f is BackPressedListener
                    && (f as BackPressedListener).handleBackPressed()
                ) {
                    return true
                }
            }
        }
        // With no children, or none that handle it, false is returned so the caller can fall back
        // to its own handling.
        return false
    }


}
