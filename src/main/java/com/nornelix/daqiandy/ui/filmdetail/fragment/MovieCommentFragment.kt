/*
 * Shows a movie's comments in a paged list with hot and new tabs. initData first subscribes to the
 * view model's result streams. It then builds the adapter from the arguments and requests the
 * first page. Taps on rows and child views call view-model actions, and each action's outcome
 * comes back through those streams and updates the adapter in place. Actions that need a user go
 * through runAfterLogin, which runs them at once or after a login dialog succeeds. Results from
 * the editor and detail screens reload or redraw the list.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.adapter.MultiTypeAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.filmdetail.comment.EditCommentActivity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DetailNavCommentsBinding
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.view.hooks.installSafeClick
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.support2.LiveEventBus2

class MovieCommentFragment :
    BaseMvvmFragment<DetailNavCommentsBinding, FilmCommentViewModel>() {
    override val viewModel: FilmCommentViewModel by viewModels()

    /**
     * This is assigned only inside arguments?.let in initData. If the arguments are null, any
     * observer or click that reads it throws UninitializedPropertyAccessException.
     */
    lateinit var detailNavCommentAdapter: MultiTypeAdapter

    /** The comment list's adapter, under the name the list's callbacks use. */
    val commentAdapter: MultiTypeAdapter get() = detailNavCommentAdapter

    /**
     * The first contract is used by the new-comment editor's launcher and the second by the
     * comment-detail launcher.
     */
    private val commentInputContract = CommentResultContract(0)
    private val commentReplyContract = CommentResultContract(1)

    override fun initData() {
        viewModel.replyResult.observe(this) {
            com.nornelix.base.ext.showToast(R.string.comment_success)
        }

        // likeResult carries either a row position or -4, which is treated as a network failure.
        // For a row, the liked flag flips and the count follows: flag 0 with count 5 becomes flag
        // 1 with count 6. A null count counts as 0, so unliking it gives -1.
        viewModel.likeResult.observe(this) {
            if (it == -4) {
                com.nornelix.base.ext.showToast(R.string.network_error1)
            } else {
                val bean = detailNavCommentAdapter.data[it] as FilmCommentBean
                bean.isThumbsUp =
                    if (bean.isThumbsUp == 1) 0 else 1
                if (bean.isThumbsUp == 1) {
                    bean.thumbsUpCount = (bean.thumbsUpCount ?: 0) + 1
                } else {
                    bean.thumbsUpCount = (bean.thumbsUpCount ?: 0) - 1
                }
                refreshCommentItem(it)
            }
        }
        // deleteResult carries the removed row's position. The later rows are rebound from that
        // position onward so their bound positions shift down.
        viewModel.deleteResult.observe(this) {
            detailNavCommentAdapter.data.removeAt(it)
            detailNavCommentAdapter.notifyItemRemoved(it)
            detailNavCommentAdapter.notifyItemRangeChanged(it, detailNavCommentAdapter.data.size)
        }
        viewModel.reportResult.observe(this) {
            com.nornelix.base.ext.showToast(R.string.report_success)
        }

        viewModel.refreshResult.observe(this) {
            com.nornelix.base.ext.showToast(R.string.hot_review_exposure_unavailable)
        }
        // When the current page is the start page the list is replaced; any other page ends the
        // load-more spinner and appends.
        viewModel.commentsResult.observe(this) { commentBeans ->
            if (viewModel.currentPage == viewModel.startPage) {
                detailNavCommentAdapter.setList(commentBeans)
            } else {
                detailNavCommentAdapter.loadMoreModule.loadMoreComplete()
                detailNavCommentAdapter.addData(commentBeans)
            }
        }
        // Both the end-of-data and error streams end load-more, so no further page is asked for
        // until the list is loaded again.
        viewModel.loadMoreResult.observe(this) {
            detailNavCommentAdapter.loadMoreModule.loadMoreEnd(true)
        }
        // A true result from the editor reloads the first page with the view model's current movie
        // id and sort.
        val commentInputLauncher = registerForActivityResult(commentInputContract) { message ->
            if (message == true) {
                lifecycleScope.launch { viewModel.requestComments(viewModel.movieId, viewModel.startPage, viewModel.sort) }
            }
        }
        // This comes from the hosting page. The editor gets the movie id from the arguments, and
        // it opens only after login.
        LiveEventBus.get<Any>("movie_comment_btn_click").observe(this) {
            runAfterLogin {
                commentInputLauncher.launch(Intent(requireContext(), EditCommentActivity::class.java).putExtra("movie_id", arguments?.getLong("movie_id_param")))
            }
        }
        // The list's area takes the screen's height less the page's bars, once the page is laid out.
        lifecycleScope.launch { WindowHeightAdjuster(this@MovieCommentFragment)() }
        viewModel.errorResult.observe(this) {
            detailNavCommentAdapter.loadMoreModule.loadMoreEnd(true)
        }
        // Everything below, including the adapter assignment, runs only when arguments exist.
        arguments?.let {
            val mMovieId = it.getLong("movie_id_param")
            // Hot is selected on entry, and each tab clears the other so exactly one stays
            // selected, then loads the first page again in its own order (1 hot, 2 new).
            binding.hotTab.isSelected = true
            binding.hotTab.installSafeClick {
                binding.hotTab.isSelected = true
                binding.newTab.isSelected = false
                lifecycleScope.launch { viewModel.requestComments(mMovieId, viewModel.startPage, 1) }
            }
            binding.newTab.installSafeClick {
                binding.newTab.isSelected = true
                binding.hotTab.isSelected = false
                lifecycleScope.launch { viewModel.requestComments(mMovieId, viewModel.startPage, 2) }
            }

            val commentAdapter = MultiTypeAdapter(
                R.layout.item_detail_comment_new,
                mutableListOf(),
                0
            )
            // Taps on these child views reach setOnItemChildClickListener. ivPraiseBtn,
            // tvPraiseNum and tvHeadDefault have no branch of their own there and fall to the else
            // branch.
            commentAdapter.addChildClickViewIds(R.id.ivPraiseBtn)
            commentAdapter.addChildClickViewIds(R.id.tvPraiseNum)
            commentAdapter.addChildClickViewIds(R.id.ivUserAvatar)
            commentAdapter.addChildClickViewIds(R.id.tvHeadDefault)
            commentAdapter.addChildClickViewIds(R.id.imgReport)
            commentAdapter.addChildClickViewIds(R.id.tv_delete)
            commentAdapter.addChildClickViewIds(R.id.ll_out_comment)
            detailNavCommentAdapter = commentAdapter
            binding.commentList.layoutManager =
                LinearLayoutManager(context)
            binding.commentList.adapter =
                detailNavCommentAdapter

            // Pull-to-refresh is turned off. The refresh and load-more callbacks are separate
            // instances of the same class, each given the movie id.
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setOnRefreshListener(CommentRefreshListener(this, mMovieId))
            binding.refreshLayout.setOnLoadMoreListener(CommentRefreshListener(this, mMovieId))

            // First page of comments, type 1
            val viewModel = viewModel
            val page = viewModel.startPage
            // Failures are posted to errorResult, whose observer ends load-more. The completion
            // block is empty.
            viewModel.launch({
                viewModel.requestComments(mMovieId, page, 1)
            }, {
                viewModel.errorResult.postValue(it)
            }, {
            }, false)

            // Any result from the detail screen rebinds every row.
            val replyLauncher = registerForActivityResult(commentReplyContract) {
                detailNavCommentAdapter.notifyDataSetChanged()
            }
            detailNavCommentAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_out_comment -> {
                        runAfterLogin {
                            val params = Intent(requireContext(), CommentDetailActivity::class.java)
                            params.putExtra("comment_date", detailNavCommentAdapter.data[position] as FilmCommentBean)
                            params.putExtra("movie_id_param", mMovieId)
                            replyLauncher.launch(params)
                        }
                    }
                    R.id.imgReport -> {
                        //投诉
                        if (adapter.data.getOrNull(position) == null) {
                            return@setOnItemChildClickListener
                        }
                        runAfterLogin {
                            showReportDialog((detailNavCommentAdapter.data[position] as FilmCommentBean).id)
                        }
                    }

                    // Avatar taps are consumed and do nothing.
                    R.id.ivUserAvatar -> {
                    }
                    // Delete needs no login check here. The removal happens later through the
                    // deleteResult observer, using this position.
                    R.id.tv_delete -> {
                        lifecycleScope.launch {
                            viewModel.deleteCommentAction(requireActivity(), (detailNavCommentAdapter.data[position] as FilmCommentBean).id, position)
                        }
                    }
                    else -> {

                        // Liking needs status other than 0. The current liked state is passed so
                        // the view model knows which way to toggle, and the position comes back
                        // through likeResult.
                        if ((detailNavCommentAdapter.data[position] as FilmCommentBean).status != 0)
                            runAfterLogin {
                                lifecycleScope.launch {
                                    viewModel.likeCommentAction(
                                        (detailNavCommentAdapter.data[position] as FilmCommentBean).id,
                                        (detailNavCommentAdapter.data[position] as FilmCommentBean).isThumbsUp == 1,
                                        position
                                    )
                                }
                            }
                    }
                }
            }
            // A tap on the row body opens the same detail screen as ll_out_comment, but only for
            // status other than 0.
            detailNavCommentAdapter.setOnItemClickListener { adapter, view, position ->
                if ((detailNavCommentAdapter.data[position] as FilmCommentBean).status != 0) {
                    runAfterLogin {
                        val params = Intent(requireContext(), CommentDetailActivity::class.java)
                        params.putExtra("comment_date", detailNavCommentAdapter.data[position] as FilmCommentBean)
                        params.putExtra("movie_id_param", mMovieId)
                        replyLauncher.launch(params)
                    }
                }
            }
            // Posts false once the list is set up; onHiddenChanged later posts the hidden flag on
            // the same key.
            LiveEventBus.get<Boolean>("movie_comment_btn_visible").post(false)
        }
    }

    fun performAction(block: () -> Unit) = runAfterLogin(block)

    /**
     * Nothing runs when the fragment has no activity. When logged out, an observer scoped to the
     * activity waits for a login_success code equal to the one handed to the login dialog, then
     * runs the block. The code is derived from the current time, so each request can be told apart
     * from other login events.
     */
    private fun runAfterLogin(block: () -> Unit) {
        activity?.let {
            val baseViewModel: BaseViewModel = viewModel
            if (baseViewModel.isLogin()) {
                block.invoke()
            } else {
                val requestCode = SharedHelpers.atLeast(
                    System.currentTimeMillis().toInt(), 1
                )
                LiveEventBus2.getEvent<Int>("login_success")
                    .observe(it) { code ->
                        if (code == requestCode) {
                            block()
                        }
                    }
                LoginViewModel.showLoginDialog(it, requestCode)
            }
        }
    }

    /**
     * A non-null payload lets the adapter do a partial bind of that row. What key 1 selects is up
     * to the adapter's payload handling.
     */
    fun refreshCommentItem(position: Int) {
        val payload = mutableMapOf<Int, Any>()
        payload[1] = true
        detailNavCommentAdapter.notifyItemChanged(position, payload)
    }

    /**
     * Callers pass the comment's id here.
     */
    fun showReportDialog(movieId: Long?) {
        BottomReportFragment.showReport(BottomReportFragment(), childFragmentManager, getString(R.string.short_video_select_action_title), movieId)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        AppHelper.logInfoTagged("onHiddenChanged===$hidden")
        LiveEventBus.get<Boolean>("movie_comment_btn_visible").post(hidden)
    }

    /**
     * The keyboard is hidden at once, whether or not login or the request has finished. The
     * loading dialog is dismissed on both failure and success.
     */
    fun onCommentSubmitted(message: String) {
        runAfterLogin {
            lifecycleScope.launch {
                showLoadingDialog()
                viewModel.replyAction(message, "", -1, 1, failure = {
                    dismissLoadingDialog()
                }) {
                    dismissLoadingDialog()
                }
            }
        }
        // The host context must be an Activity, or this cast throws.
        val activity = requireContext() as Activity
        val decorView = activity.window.peekDecorView()
        // peekDecorView is null when the window has no decor yet, and then the keyboard is left
        // alone.
        if (decorView != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                decorView.windowToken, 0
            )
        }
    }
}
