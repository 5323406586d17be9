/*
 * Shows a film ranking. setNewData places the first three entries in a header, each with cover,
 * title and tap action, and also keeps exactly those three as the list rows. convert binds each
 * row: cover, description, a score line with coloured score, a rank icon or number, and a
 * membership badge. Header taps go to openFilmDetail. That method reads categoryType, sectionType
 * and playSourceId when the tap happens, to build the launch tag and choose the rank event type.
 * So those fields must be set before the user taps.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import app.binding.RankHeadViewBinding
import app.view.hooks.safeClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.FilmTagRankBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.util3.loadResourceImage
import app.util3.transform
import java.util.Calendar
import java.util.Date

class FilmRankAdapter(layoutResId: Int, data: MutableList<FilmTagRankBean>) :
    RecyclerAdapter<FilmTagRankBean, BaseViewHolder>(layoutResId, data) {
    /**
     * These values are read only inside openFilmDetail at tap time. Changing them after setNewData
     * still affects later taps.
     */
    var categoryType: Int = 0
    var sectionType: Int = 0
    var playSourceId: Long = 0

    override fun setNewData(list: MutableList<FilmTagRankBean>?) {
        // Clears any earlier header first, so calling setNewData repeatedly replaces the header
        // instead of stacking a new one each time.
        if (hasHeaderLayout()) {
            headerLayout?.removeAllViews()
            val pos = headerViewPosition
            if (pos != -1) {
                notifyItemRemoved(pos)
            }
        }

        // A null or empty list turns on the empty view and clears the data, with no header added.
        if (list.isNullOrEmpty()) {
            isUseEmpty = true
            super.setNewData(null)
            return
        }

        // items[0..2] 映射到头部的 3 个位置
        val headerBinding = RankHeadViewBinding.inflate(LayoutInflater.from(context), null, false)

        // Header slots map item 0 to headImage2 at height 110, and items 1 and 2 to headImage1 and
        // headImage3 at height 92. Each click handler captures its own item.
        val first = list.elementAtOrNull(0)
        first?.coverVerticalImage?.let { image ->
            headerBinding.headImage2.transform(context, image, height = 110)
        }
        headerBinding.filmName2.text = first?.title
        safeClick({ first?.let { openFilmDetail(context, it) } }, headerBinding.headImage2)

        // Size guards leave unused header slots without image, title or click when fewer than
        // three items arrive.
        if (list.size >= 2) {
            val second = list.elementAtOrNull(1)
            second?.coverVerticalImage?.let { image ->
                headerBinding.headImage1.transform(context, image, height = 92)
            }
            headerBinding.filmName1.text = second?.title
            safeClick({ second?.let { openFilmDetail(context, it) } }, headerBinding.headImage1)
        }

        if (list.size >= 3) {
            val third = list.elementAtOrNull(2)
            third?.coverVerticalImage?.let { image ->
                headerBinding.headImage3.transform(context, image, height = 92)
            }
            headerBinding.filmName3.text = third?.title
            safeClick({ third?.let { openFilmDetail(context, it) } }, headerBinding.headImage3)
        }

        // Index -1 appends the header view to the end of the header layout.
        addHeaderView(headerBinding.root, -1)

        isUseEmpty = false
        // The list rows repeat the same first three items shown in the header; items beyond three
        // are dropped.
        super.setNewData(list.take(3).toMutableList()) // 只显示前 3 个作为列表
    }

    override fun convert(holder: BaseViewHolder, item: FilmTagRankBean) {
        val bean = item
        bean.coverVerticalImage?.let {
            holder.getView<ImageView>(R.id.img_cover).transform(context, it, height = 83)
        }

        holder.setText(R.id.tv_name, bean.title)
        holder.setText(R.id.tv_des, bean.briefIntroduction)

        // publishTime is treated as epoch milliseconds and reduced to its calendar year in the
        // default time zone. A null time gives a null year, which becomes "" below and is filtered
        // out.
        val year = bean.publishTime?.toLong()?.let {
            val calendar = Calendar.getInstance()
            calendar.time = Date(it)
            calendar.get(Calendar.YEAR).toString()
        }

        // Joins only the non-blank parts with " / ". For example, country "US", year "2021" and
        // tag "Drama" give "US / 2021 / Drama". With no year it gives "US / Drama".
        val infoLine = listOf(bean.countries?.first(), year.orEmpty(), bean.tags?.first())
            .filterNot { it.isNullOrBlank() }
            .joinToString(" / ")

        if (bean.score == null) {
            holder.setText(R.id.tv_score, infoLine)
        } else {
            val scoreText = bean.score.toString()
            // Only the score prefix is coloured. Score 8.5 with info "US / 2021" gives "8.5 / US /
            // 2021", with span 0..3 covering "8.5". A blank info line leaves just "8.5".
            val fullText = listOf(scoreText, infoLine).filterNot { it.isBlank() }.joinToString(" / ")
            val spanned = SpannableString(fullText)
            spanned.setSpan(
                ForegroundColorSpan(
                    ColorCompat.getColor(context, R.color.film_rank_item_score_txt)
                ),
                0,
                scoreText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_score, spanned)
        }

        val topIconCount = holder.getView<ImageView>(R.id.imgTop)
        val topCountCount = holder.getView<ConstraintLayout>(R.id.ct_top)
        // Ranks 1 to 3 show a trophy-style drawable and hide the number container. Other ranks
        // make the icon INVISIBLE, which keeps its space, and show the rank number instead.
        when(bean.rank){
            1 ->{
                topIconCount.visibility = View.VISIBLE
                topCountCount.visibility = View.GONE
                loadResourceImage(topIconCount,context,R.drawable.ic_film_ranl_top_1)
            }
            2 ->{
                topIconCount.visibility = View.VISIBLE
                topCountCount.visibility = View.GONE
                loadResourceImage(topIconCount,context,R.drawable.ic_film_ranl_top_2)
            }
            3 ->{
                topIconCount.visibility = View.VISIBLE
                topCountCount.visibility = View.GONE
                loadResourceImage(topIconCount,context,R.drawable.ic_film_ranl_top_3)
            }
            else ->{
                topIconCount.visibility = View.INVISIBLE
                topCountCount.visibility = View.VISIBLE
                holder.setText(R.id.tv_top_num, bean.rank.toString())
            }
        }
        val memberLevel = bean.memberLevel
        // Level 1 loads the VIP drawable but keeps it hidden, level 2 shows the premium badge, and
        // other levels hide it. The film-wool check after this overrides all three.
        if (memberLevel == 1) {
            holder.setVisible(R.id.imgPremiumVip, false)
            loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_vip)
        } else if (memberLevel == 2) {
            holder.setVisible(R.id.imgPremiumVip, true)
            loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
        } else {
            holder.setVisible(R.id.imgPremiumVip, false)
        }
        if (bean.isFilmWoolUser()){
            holder.setVisible(R.id.imgPremiumVip, true)
            loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
        }

    }

    fun openFilmDetail(context: Context, filmTagRankBean: FilmTagRankBean) {
        // movieType 4 opens the short-video screen. Any other type, or null, opens the video
        // activity. That activity gets an inputType of section, category and playSourceId; for
        // example, section 2, category 1 and source 15 give "480_2_1_15".
        filmTagRankBean.movieType?.let { type ->
            if (type == 4) {
                NavHelper.openShortVideo(
                    context,
                    filmTagRankBean.id
                )
            } else {
                VideoContentLauncher.startVideoActivity(
                    context,
                    filmTagRankBean.id,
                    inputType = "480_${sectionType}_${categoryType}_$playSourceId"
                )
            }
        } ?: run {
            VideoContentLauncher.startVideoActivity(
                context, filmTagRankBean.id,
                inputType = "480_${sectionType}_${categoryType}_$playSourceId"
            )
        }

        // Logged on every tap, whichever screen was opened.
        EventTracker.logDetailMainEvent(
            isOff = false,
            liked = false,
            status = 19
        )

        // event type for the current category and section
        var actionEventType = 0
        when (categoryType) {
            1 -> {
                when (sectionType) {
                    1 -> {
                        actionEventType = 8
                    }


                    2 -> {
                        actionEventType = 7

                    }


                    3 -> {
                        actionEventType = 10
                    }


                    5 -> {
                        actionEventType =
                            9

                    }
                }
            }


            2 -> {
                when (sectionType) {
                    1 -> {
                        actionEventType = 4
                    }


                    2 -> {
                        actionEventType =
                            3

                    }


                    3 -> {
                        actionEventType =
                            6

                    }


                    5 -> {
                        actionEventType =
                            5

                    }
                }
            }
        }
        EventTracker.logRankEvent(actionEventType, null)
    }
}
