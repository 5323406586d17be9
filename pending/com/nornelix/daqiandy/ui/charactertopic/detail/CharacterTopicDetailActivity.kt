/*
 * Shows one character topic's detail: it reads the topic id from the intent, starts the ViewModel
 * fetch, and routes the fetched bean and the title-bar click through CharacterTopicDetailHandler,
 * whose mode picks binding or closing.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.ActivityCharacterTopicDetailBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel

class CharacterTopicDetailActivity : BaseMvvmActivity<ActivityCharacterTopicDetailBinding, CharacterTopicDetailViewModel>() {

    override val viewModel: CharacterTopicDetailViewModel by viewModels()

    companion object {
        // Zero is both the default id when the intent lacks an "id" extra and handler mode 0,
        // which binds detail data.
        private const val defaultValue = 0
    }

    override fun initData() {
        // Must be set before launch, because the fetch reads topicId.
        viewModel.topicId = intent.getLongExtra("id", defaultValue.toLong())
        // The title background starts fully transparent and is hidden until something raises its
        // alpha.
        binding.titleBgLayout.alpha = 0f
        viewModel.launch({
            viewModel.fetchFilmWorkerDetailCoroutine()
        }, {
            emptyLaunchBlockCoroutine(it)
        }, {
            emptyCompletionCoroutine()
        })
        // Mode 0 binds each posted detail bean; mode 1 below, like any non-zero mode, finishes the
        // activity.
        viewModel.detailLiveData.observe(this, Observer(CharacterTopicDetailHandler(this, defaultValue)))
        binding.titleBar.root.installSafeClick(CharacterTopicDetailHandler(this, 1))
        binding.scrollView.setOnScrollChangeListener(CharacterTopicScrollListener(this))
    }

}
