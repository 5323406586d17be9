/*
 * Shows either a follow list or a fan list for one user id, chosen by Intent extras, in a
 * RecyclerView with pull-to-refresh and load-more. initData copies the extras into FansViewModel,
 * sets the title and starts the first load. It then builds the adapter and wires refresh,
 * load-more and item clicks to FansListener. Four LiveData streams of the view model are observed
 * through FansEventHandler instances, and each handler's action id picks the reaction: 1 shows a
 * confirm dialog, 2 replaces the list, 3 ends a refresh or load-more, 4 appends rows.
 */
package com.nornelix.daqiandy.ui.fans

import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.binding.FensActivityBinding
import app.common.CoreUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.requestBody.PersonalFansBody
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.hugewaves.vidiwave.R

class FansActivity : BaseMvvmActivity<FensActivityBinding, FansViewModel>() {
    /**
     * Assigned in initData before any observer is registered; FansEventHandler reads it when
     * LiveData delivers.
     */
    lateinit var fensAdapter: MultiItemAdapter
    override val viewModel: FansViewModel by viewModels()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initData() {
        // type 0, which is also the value when the extra is absent, selects the follow list; any
        // other value selects the fan list.
        val type = intent.getIntExtra("type", DEFAULT_CODE)
        // userType 1 marks the signed-in user's own page; it decides both the title and which
        // loading call is made.
        val pageType = intent.getIntExtra("userType", DEFAULT_CODE)
        val uid = intent.getLongExtra("uid", 0L)
        viewModel.totalCount = type
        viewModel.pageCount = pageType
        // uid is kept as text in keyword and sent as the uid field, e.g. 42L becomes "42".
        viewModel.keyword = "$uid"
        if (type == DEFAULT_CODE) {
            if (pageType == 1) {
                binding.titleBar.tvTitle.text = getString(R.string.fans_user_attention)
            } else {
                binding.titleBar.tvTitle.text = getString(R.string.fans_other_attention)
            }
            if (viewModel.pageCount == 1) {
                viewModel.refreshFans()
            } else {
                // Other users' lists use the body-based request when logged in, and otherwise a
                // plain query map with a page size of 10.
                if (viewModel.isLogin()) {
                    val personalFansBody = PersonalFansBody(
                        viewModel.keyword,
                        viewModel.page
                    )
                    viewModel.personalAttention(personalFansBody)
                } else {
                    val params = hashMapOf<String, String>(
                        "page" to viewModel.page.toString(),
                        "size" to "10",
                        "uid" to viewModel.keyword,
                    )
                    viewModel.getAttentionList(params)
                }
            }

        } else {
            if (pageType == 1) {
                binding.titleBar.tvTitle.text = getString(R.string.fans_user_fan)
            } else {
                binding.titleBar.tvTitle.text = getString(R.string.fans_other_fan)
            }

            if (viewModel.pageCount == 1) {
                viewModel.loadMoreFans()
            } else {
                if (viewModel.isLogin()) {
                    val personalFansBody = PersonalFansBody(
                        viewModel.keyword,
                        viewModel.page
                    )
                    viewModel.personalFans(personalFansBody)
                } else {
                    val params = hashMapOf<String, String>(
                        "page" to viewModel.page.toString(),
                        "size" to "10",
                        "uid" to viewModel.keyword,
                    )
                    viewModel.getFansList(params)
                }
            }
        }

        //返回
        binding.titleBar.llBack.installSafeClick(action = {
            finish()
        })

        // Taps on the avatar, the default-avatar text and the follow button are reported as child
        // clicks to the listener set below.
        fensAdapter = MultiItemAdapter(R.layout.rlv_fens_item, mutableListOf(), 11).apply {
            addChildClickViewIds(R.id.img_head, R.id.tvHeadDefault, R.id.tv_attention)
        }
        binding.rlvFens.adapter = fensAdapter
        val llmManager = LinearLayoutManager(this)
        llmManager.orientation = LinearLayoutManager.VERTICAL
        binding.rlvFens.layoutManager = llmManager
        CoreUtils.setThrottledClick(fensAdapter, FansListener(this))
        val emptyView = LayoutInflater.from(this)
            .inflate(
                R.layout.layout_empty_user, null, false
            )
        val content = emptyView.findViewById<TextView>(R.id.tv_content)!!
        // Only type 1 gets the empty-fans text; every other type, including 0, shows the
        // empty-follow text.
        if (type == 1) {
            content.text = getString(R.string.fans_empty_fan)
        } else {
            content.text = getString(R.string.fans_empty_attention)
        }

        fensAdapter.setEmptyView(emptyView)
        // Refresh and load-more each get their own FansListener instance, both built with this
        // activity.
        binding.refreshLayout.setOnRefreshListener(FansListener(this))
        binding.refreshLayout.setOnLoadMoreListener(FansListener(this))

        // Observers are registered last, after fensAdapter and the refresh listeners are set up,
        // because handlers 2 to 4 act on them.
        viewModel.attentionLiveData.observe(this, FunctionObserverAdapter(FansEventHandler(this, 1), 8))
        viewModel.fansLiveData.observe(this, FunctionObserverAdapter(FansEventHandler(this, 2), 8))
        viewModel.stateLiveData.observe(this, FunctionObserverAdapter(FansEventHandler(this, 3), 8))
        viewModel.loadMoreLiveData.observe(this, FunctionObserverAdapter(FansEventHandler(this, 4), 8))
    }
}
