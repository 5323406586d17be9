/*
 * Shows a centered dialog with a transparent background that lists a film's scores, writers and
 * awards. onCreate takes the film id from "param1". If an id is set, initData then launches a
 * coroutine on the fragment's lifecycle that calls getScoreDetail through doHttpRequest. A
 * successful, non-null answer goes to bindScores. bindScores sits in the companion object, so any
 * holder of a FilmScoreBinding can fill it from a ScoreDetailBean.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel as FilmRepository
import com.nornelix.daqiandy.bean.ScoreDetailBean
import app.binding.FilmScoreBinding
import app.view.hooks.setSafeClick
import kotlinx.coroutines.launch

class FilmScoreDialogFragment : BaseDialogFragment<FilmScoreBinding>() {
    private val viewModel: FilmDetailViewModel by activityViewModels()
    var filmId: Long? = null

    companion object {
        /**
         * Rows 2 and 3 only become visible when a score detail has source 6 or 7, while row 1
         * always shows the overall score. The writers and awards sections are hidden when their
         * lists are null or empty.
         */
        fun bindScores(binding: FilmScoreBinding, it: ScoreDetailBean) {
            it.scoreDetails?.let { scoreDetails ->
                for (item in scoreDetails) {
                    when (item.source) {
                        4 -> {

                        }

                        6 -> {
                            binding.ct2.visibility = View.VISIBLE
                            binding.tvScore2.text = item.score
                        }

                        7 -> {
                            binding.ct3.visibility = View.VISIBLE
                            binding.tvScore3.text = item.score
                        }
                    }
                }
            }

            binding.ct1.visibility = View.VISIBLE
            binding.tvScore.text = it.score

            val sbWriter = SpannableStringBuilder()
            it.writers?.forEach {
                sbWriter.append(it)
                sbWriter.append("、")
            }
            // Each writer is followed by "、", so dropping the last character removes the trailing
            // separator. For example, writers A and B give "A、B、" and then "A、B".
            if (sbWriter.isEmpty()) {
                binding.llWriters.visibility = View.GONE
            } else {
                binding.llWriters.visibility = View.VISIBLE
                binding.tvWriters.text = sbWriter.substring(0, sbWriter.length - 1)
            }

            val sbAward = SpannableStringBuilder()
            it.awards?.forEach {
                val sbAwardMan = SpannableStringBuilder()
                it.winners?.forEach { sbAwardMan.append("${it} ") }
                val sbLineBreak = "\n"
                // Each award becomes its name, a space, its year, a line break, a dash, and every
                // winner followed by a space. A blank line comes before the next award.
                sbAward.append(it.award + " " + it.year + sbLineBreak + "-" + sbAwardMan + "\n\n")
            }
            if (sbAward.isEmpty()) {
                binding.llAwards.visibility = View.GONE
            } else {
                binding.llAwards.visibility = View.VISIBLE
                binding.tvAwards.text = sbAward
            }
        }
    }

    override fun initData() {
        // Only a missing argument bundle leaves filmId null. A bundle without "param1" gives 0,
        // which is still requested.
        if (filmId == null) {
            return
        }

        lifecycleScope.launch() {
            doHttpRequest({
                getScoreDetail(filmId!!)
            }, {
                bindScores(binding, it)
            })
        }
    }


    /** Runs a request on the film repository and hands a successful answer to [onSuccess]. */
    private suspend fun doHttpRequest(
        request: suspend FilmRepository.() -> ApiResult<ScoreDetailBean?>,
        onSuccess: (ScoreDetailBean) -> Unit
    ) {
        // A new FilmRepository is built for each call. Results other than Success, or a Success
        // with null data, bind nothing.
        val result = FilmRepository().request()
        if (result is Success) result.data?.let(onSuccess)
    }

    override fun initView() {
        SpannableStringBuilder()
        SpannableStringBuilder()
    }


    override fun initListener() {
        binding.imgClose.setSafeClick {
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filmId = it.getLong("param1")
            it.getString("param2")
            it.getString("param3")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0)) // 透明背景
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER // 设置布局位置
            attributes = layoutParams
        }
        dialog?.setCanceledOnTouchOutside(true) // 设置点击外部可关闭
    }

}
