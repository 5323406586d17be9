/*
 * Shows a single comment with its replies, loaded from the intent. initData takes either a
 * serialized comment, which it binds at once, or only an id, which it fetches; it then observes
 * the view model's LiveData and fills a multi-type reply list with refresh and load-more.
 * bindComment rebuilds the content area by splitting the text at the character position stored
 * with each image, and records the shown images in localMediaList. The praised flag mirrors the
 * like state of the praise views: bindComment sets it from the bean, and the praiseResult observer
 * flips it and adjusts the shown count.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker.logReviewEvent
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import com.nornelix.daqiandy.utils.DateUtils
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util3.AppHelper
import app.binding.CommentDetailBinding
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClickListener
import widget.KeyboardLayoutListener
import app.adapter.MultiItemAdapter2

/**
 * The click listener handles only the praise button and count, which initData registers through
 * setSafeClickListener.
 */
class CommentDetailActivity :
    BaseMvvmActivity<CommentDetailBinding, CommentDetailViewModel>(),
    View.OnClickListener {

    /**
     * The praiseResult observer compares incoming results with this flag, so a repeated result
     * does not change the count twice.
     */
    private var praised = false
    /**
     * This is assigned partway through initData, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailReplyAdapter: MultiItemAdapter2
    /**
     * This holds one entry per image shown in the content, in display order. bindComment clears it
     * and refills it, and each image's click callback receives its index in this list.
     */
    val localMediaList = ArrayList<LocalMedia>()
    override val viewModel: CommentDetailViewModel by viewModels()

    companion object {
        // Switches the input to reply mode. It stores replyLevel 1, the chosen item and its
        // adapter position (kept in pendingCount) in the view model, and sets the hint to the
        // nickname of that item's author.
        fun setReplyTarget(
            activity: CommentDetailActivity,
            item: MultiItemFilmCommentItem,
            position: Int
        ) {
            activity.viewModel.replyLevel = 1
            activity.viewModel.selectedItem = item
            activity.viewModel.pendingCount = position
            // Type 2 rows carry a reply in childData and type 1 rows a comment in parentData. Any
            // other type leaves the hint unchanged.
            when (item.itemType) {
                2 -> {
                    activity.binding.replyInput.hint = "@${item.childData?.nickname}"
                }

                1 -> {
                    activity.binding.replyInput.hint = "@${item.parentData?.nickname}"
                }
                else -> {}
            }
            logReviewEvent(6)
            activity.lifecycleScope.launch {
                ShowReplyInputFocus(activity)
            }
        }
        // This is the fallback for the type extra. Any value other than 1 takes the path that
        // reads the serialized comment.
        const val defaultType: Int = 0
    }

    fun setPraiseSelected(selected: Boolean) {
        if (selected) {
            binding.praiseButton.isSelected = true
            binding.praiseCount.isSelected = true
        } else {
            binding.praiseButton.isSelected = false
            binding.praiseCount.isSelected = false
        }
    }

    override fun initData() {
        val filmCommentBean =
            intent.getSerializableExtra("comment_date") as? FilmCommentBean

        // Type 1 carries only an id, 0 if missing, and fetches the comment. On the other path a
        // missing bean or bean id returns from initData at once, so no observers, adapter or click
        // handlers get set up.
        val type = intent.getIntExtra("type", defaultType)
        if (type == 1) {
            val cid = intent.getLongExtra("cid", 0L)
            viewModel.commentId = cid
            viewModel.loadCommentDetail()
        } else {
            val bean = filmCommentBean ?: return
            val commentId = bean.id ?: return
            viewModel.commentId = commentId
            viewModel.replyTarget = bean
            bindComment(bean)
        }

        binding.backLayout.installSafeClick {
            finish()
        }
        // LiveData delivers only to an owner that is at least started, so this observer can use
        // detailReplyAdapter, which is assigned further down. When lastCommentId is -1 the whole
        // list is shown; otherwise the first element is dropped, so [a, b, c] shows as [b, c].
        viewModel.commentsLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            detailReplyAdapter.setList(if (viewModel.lastCommentId == -1L) it else it.drop(1))
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.replyLiveData.observe(this) { (pid, bean) ->
            detailReplyAdapter.addChildData(pid, bean)
        }

        // The emitted boolean turns load-more on or off, and both refresh indicators stop in every
        // case.
        viewModel.errorLiveData.observe(this, {
            binding.refreshLayout.setEnableLoadMore(it)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        })

        // A result with no Boolean isPraise, or one that matches the current state, is ignored.
        // Otherwise the count changes by one and never goes below zero: "3" with true gives 4, "0"
        // with false stays 0, and text that is not a number counts as 0.
        viewModel.praiseResult.observe(this) {
            val isPraise = it["isPraise"] as? Boolean ?: return@observe
            if (praised == isPraise) return@observe
            praised = isPraise
            setPraiseSelected(praised)
            val countText = binding.praiseCount.text?.toString() ?: "0"
            val currentPraiseCount = countText.toIntOrNull() ?: 0
            val newPraiseCount = if (praised) {
                currentPraiseCount + 1
            } else {
                if (currentPraiseCount <= 0) 0 else currentPraiseCount - 1
            }
            binding.praiseCount.text = newPraiseCount.toString()
        }

        viewModel.deleteResult.observe(this) {
            if (it) {
                finish()
            }
        }

        binding.replyInput.setOnEditorActionListener(ReplyEditorActionListener(this))

        viewModel.pageState.observe(this, {
            detailReplyAdapter.addData(it)
        })
        viewModel.emptyStateLiveData.observe(this, {
            binding.empty.isVisible = it
            binding.refreshLayout.isVisible = !it
        })

        // After a successful send the adapter is cleared with argument 1 and the comment detail is
        // fetched again.
        viewModel.sendResultLiveData.observe(this, {
            if (it) {
                detailReplyAdapter.clear(1)
                viewModel.loadCommentDetail()
            }
        })

        // The back button's top margin is 44dp in pixels minus the status bar height, or 0 when
        // the status bar is taller. For example, at density 3 this gives 132px, and with an 80px
        // status bar the margin is 52px.
        AppHelper.getStatusBarHeight(this).apply {
            (binding.backLayout.layoutParams as RelativeLayout.LayoutParams).let { params ->

                val diff = ((resources.displayMetrics.density * 44).toInt() - this)
                if (diff < 0) {
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.setMargins(0, ((resources.displayMetrics.density * 44).toInt() - this), 0, 0)
                }
            }
        }

        // An ImageSpan covers exactly the six characters of the "[icon]" placeholder, so the hint
        // shows the reply icon followed by the text.
        val hintText = getString(R.string.i_say_few_words)
        val hintFullText = "[icon] $hintText"
        val spannable = SpannableStringBuilder(hintFullText)

        val icon = resources.getDrawable(R.drawable.ic_reply)
        // This converts 14sp to pixels, rounded to the nearest whole pixel: a scaledDensity of 3
        // gives 42.5, which becomes 42.
        val size = (resources.displayMetrics.scaledDensity * 14 + 0.5f).toInt()
        icon.setBounds(0, 0, size, size)
        val span = ImageSpan(icon)
        spannable.setSpan(span, 0, "[icon]".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.replyInput.hint = spannable

        // Event 5 is logged only while replyLevel is still 0, because setReplyTarget switches it
        // to 1.
        binding.replyInput.installSafeClick {
            if (viewModel.replyLevel == 0) {
                logReviewEvent(5)
            }
            lifecycleScope.launch { ShowReplyInputFocusDelayed(this@CommentDetailActivity) }
        }

        // Swaps the input hint as the soft keyboard shows or hides
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(decorView, LanguageSelectCallback(this, spannable, 6), 1)
        )

        lifecycleScope.launch {
            delay(100)
        }
        binding.praiseButton.setSafeClickListener(this@CommentDetailActivity)
        binding.praiseCount.setSafeClickListener(this@CommentDetailActivity)

        // Row types 1 to 4 map to their layouts, and taps on the listed child views go to the
        // CommentItemListener set further down.
        detailReplyAdapter = MultiItemAdapter2(1, arrayListOf(), false).apply {
            addItemType(1, R.layout.item_detail_reply)
            addItemType(2, R.layout.rlv_film_comment_child_item)
            addItemType(3, R.layout.rlv_comment_more_item)
            addItemType(4, R.layout.rlv_film_comment_item)
            addChildClickViewIds(
                R.id.ivUserAvatar,
                R.id.ivReplyUserAvatar,
                R.id.ctl_more,
                R.id.tvUserHeadDefault,
                R.id.tvReplyUserHeadDefault
            )
        }

        binding.replyRecyclerView.run {
            layoutManager = LinearLayoutManager(this@CommentDetailActivity)
            adapter = detailReplyAdapter
        }

        // Pull-to-refresh is disabled, so the user can start only load-more.
        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setOnRefreshListener(CommentItemListener(this@CommentDetailActivity))
            setOnLoadMoreListener(CommentItemListener(this@CommentDetailActivity))
        }

        binding.nestedScrollView.setOnTouchListener(CommentTouchListener(0))

        // A non-null result rebinds the header and reloads the replies with mode 0.
        viewModel.reportResult.observe(this) {
            if (it != null) {
                bindComment(it)
                viewModel.loadComments(mode = 0)
            }
        }

        // The first page of replies is requested only after the adapter exists, so the results
        // have a list to go into.
        viewModel.loadComments(mode = 0)

        detailReplyAdapter.setOnItemChildClickListener(CommentItemListener(this))

        detailReplyAdapter.setOnItemLongClickListener(CommentItemListener(this))

        detailReplyAdapter.setOnItemClickListener(CommentItemListener(this))

        // The report icon only reveals the option layout; the options themselves are handled
        // elsewhere.
        binding.reportIcon.installSafeClick {
            binding.optionLayout.isVisible = true
        }
    }

    /**
     * Only the praise button and count react, and the praise action is passed to
     * viewModel.loginThen instead of running directly.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPraiseBtn, R.id.tvPraiseNum -> {
                viewModel.loginThen(this@CommentDetailActivity) {
                    CommentMenuLambda(this@CommentDetailActivity, 1)()
                }
            }
        }
    }

    override fun isShowStatusBar(): Boolean {
        return true
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }

    /**
     * Builds 15sp grey text with 7dp of extra line spacing, cut to whole pixels: a density of 2.75
     * gives 19.25, which becomes 19px.
     */
    private fun createContentTextView(text: String?): TextView {
        return TextView(this@CommentDetailActivity).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            it.setTextColor(resources.getColor(R.color.grey_92929B))
            it.text = text
            it.setLineSpacing(
                (7 * resources.displayMetrics.density).toInt().toFloat(),
                1f
            )
        }
    }


    /**
     * Fills the header, rebuilds the content views, and resets the praise state from the bean.
     */
    fun bindComment(bean: FilmCommentBean) {
        // With no avatar URL, the first character of the nickname is shown as a text avatar. With
        // a URL, the image is loaded and the text avatar is hidden.
        if (bean.userImg.isNullOrEmpty()) {
            bean.nickname?.take(1).also {
                binding.defaultAvatarText.text = it
            }
        } else {
            AppHelper.loadImageWithDefaults(
                binding.userAvatar,
                this@CommentDetailActivity,
                bean.userImg,
                R.mipmap.icon_user_head
            )
            binding.defaultAvatarText.isVisible = false
        }
        binding.userName.text = bean.nickname
        binding.replyTime.text =
            resources.getString(R.string.detail_film_comment_create_time) + DateUtils.getRelativeTimeShort(
                this@CommentDetailActivity,
                bean.deployDate
            )
        binding.commentTitle.text = bean.title
        binding.commentContentLayout.run {
            // When content is null the old content views stay in place, and only the praise block
            // below runs.
            if (bean.content != null) {
                val imageList = bean.imgs
                removeAllViews()
                localMediaList.clear()
                if (!imageList.isNullOrEmpty()) {
                    // preText starts as the full content and is cut at each image position, so it
                    // ends as the text before the first image.
                    var preText = bean.content ?: return@run
                    val imgDataList = mutableListOf<ImgData>()
                    val sortedImages = imageList.sortedBy {
                        it.points
                    }
                    // Walk from the last image back, cutting the text at each image position
                    for (i in sortedImages.size - 1 downTo 0) {
                        val imgData = sortedImages[i]
                        // Images with no URL or no position are skipped, as are positions past the
                        // remaining text. Their text stays part of the slice before them.
                        if (imgData.imgUrl == null) continue
                        val endIndex = imgData.points ?: continue
                        if (endIndex > preText.length) {
                            continue
                        }

                        // For example, "HelloWorld!" with images at 10 and 5 first gives slice "!"
                        // and leaves "HelloWorld", then gives slice "World" and leaves "Hello".
                        // The result is shown as Hello, image, World, image, !.
                        val currentText = preText.let { text ->
                            text.substring(endIndex).also {
                                preText = text
                                    .substring(0, endIndex)
                            }
                        }


                        val newImgData = ImgData(
                            text = currentText,
                            imgUrl = imgData.imgUrl,
                            insertPos = endIndex,
                            width = imgData.width,
                            height = imgData.height
                        )

                        // Inserting at index 0 keeps the list in ascending position order, even
                        // though the loop runs backwards.
                        imgDataList.add(0, newImgData)
                    }

                    // If every image was skipped, the whole content is shown as a single text
                    // view.
                    if (imgDataList.isEmpty()) {
                        addView(
                            this@CommentDetailActivity.createContentTextView(bean.content)
                        )
                        return@run
                    }

                    if (!preText.isNullOrBlank()) {
                        addView(
                            this@CommentDetailActivity.createContentTextView(preText)
                        )
                    }

                    var imageIndex = 0
                    imgDataList.forEach { imgBean: ImgData ->
                        val imageUrl = imgBean.imgUrl
                        val sliceContent = imgBean.text
                        if (!imageUrl.isNullOrBlank()) {
                            val picUrl = imgBean.imgUrl
                            val width = imgBean.width
                            val height = imgBean.height
                            val mImg = ImageView(context)
                            // With a known non-zero width, the image fills the content width and
                            // keeps its aspect ratio, computed in integer math. For example, a
                            // 1080px screen with 16px margins on each side and an 800×600 image
                            // gives 1048 by 786.
                            if (width != null && height != null && width != 0) {
                                val layoutParams =
                                    (binding.commentContentLayout.layoutParams as LinearLayout.LayoutParams)
                                val marginParams = layoutParams
                                val screenWidth =
                                    (resources.displayMetrics.widthPixels - marginParams.marginStart - marginParams.marginEnd)
                                val novelPicHeight = height * screenWidth / width
                                mImg.layoutParams = LinearLayout.LayoutParams(
                                    screenWidth,
                                    novelPicHeight
                                )
                            } else {
                                mImg.layoutParams = LinearLayout.LayoutParams(
                                    MATCH_PARENT,
                                    WRAP_CONTENT
                                )
                            }
                            // This adds 12dp of padding above and below each image.
                            val padding = (12 * resources.displayMetrics.density).toInt()
                            mImg.setPadding(0, padding, 0, padding)
                            AppHelper.loadImageSafeWithDefaults(
                                mImg,
                                this@CommentDetailActivity,
                                picUrl
                            )
                            // imageIndex counts only the images actually shown, so it matches the
                            // index of the LocalMedia entry added just below.
                            mImg.installSafeClick(
                                IndexedCallbackLambda(this@CommentDetailActivity, imageIndex, 3)
                            )
                            this.addView(mImg)
                            imageIndex++
                            localMediaList.add(LocalMedia().apply {
                                path = imgBean.imgUrl
                            })
                        }

                        // Empty or blank slices add no text view.
                        if (sliceContent.isNullOrBlank()) {
                            return@forEach
                        }
                        this.addView(
                            this@CommentDetailActivity.createContentTextView(sliceContent)
                        )
                    }
                } else {
                    this@CommentDetailActivity.createContentTextView(bean.content).let {
                        this.addView(it)
                    }
                }
            }
        }.also {
            // This runs even when content is null. isThumbsUp equal to 1 marks the comment as
            // liked, and a null thumbsUpCount clears the count text.
            val selected = bean.isThumbsUp == 1
            praised = selected
            setPraiseSelected(selected)
            binding.praiseCount.text = bean.thumbsUpCount?.toString()
        }
    }
}
