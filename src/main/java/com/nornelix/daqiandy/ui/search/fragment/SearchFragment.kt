/*
 * Binds the film-source request screen: the title is filled from a format string with the app's
 * name, the name field gets a text watcher, and the apply button and the result LiveData are both
 * routed to one handler class.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.viewModels
import app.binding.SearchApplyBinding
import app.support2.AppUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.hugewaves.vidiwave.R

class SearchFragment : BaseMvvmFragment<SearchApplyBinding, SearchResultViewModel>() {

    override val viewModel: SearchResultViewModel by viewModels()

    override fun initData() {
        val binding = this.binding

        binding.applyStub.tvTitle.text = String.format(
            getString(R.string.apply_title_tip),
            AppUtils.getAppName(AppContextHelper.getApp())
        )

        binding.applyStub.etMovieName.addTextChangedListener(MultiInputTextWatcher(this, 7))

        val applyTarget = binding.applyStub.tvApply
        // Id 1 selects the submit behaviour and id 0, below, the reaction to a posted result; both
        // share one handler class.
        val buttonSubmit = SearchClickHandler(this, 1)
        installSafeClick(buttonSubmit, applyTarget)

        val resultsLive = viewModel.resultsLiveData
        val observer = SearchClickHandler(this, 0)
        resultsLive.observe(this, DelegatingObserver(observer))
    }
}
