/*
 * Either binds a fetched FilmWorkerDetailBean into the detail activity's views or closes the
 * activity, depending on the mode fixed at construction. Mode 0 fills the names, avatar, optional
 * birthplace, family and birthday rows, introduction and a gradient header mask. Any other mode
 * calls finish, so one class serves both as the LiveData observer and as the title-bar click
 * handler.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import app.util3.loadImageSafeWithDefaults
import com.nornelix.daqiandy.bean.FilmWorkerDetailBean
import com.hugewaves.vidiwave.R

class CharacterTopicDetailHandler(private val activity: CharacterTopicDetailActivity, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                // 详情数据
                val detail = data as FilmWorkerDetailBean
                val avatar = detail.avatar
                // With no avatar the image view is left as it was and nothing is loaded.
                if (avatar != null) {
                    activity.binding.headImage.loadImageSafeWithDefaults(
                        activity,
                        avatar,
                        null,
                        375,
                        4
                    )
                }
                activity.binding.zhNameText.text = detail.name
                activity.binding.enNameText.text = detail.englishName
                activity.binding.titleBar.tvTitle.text = detail.name
                activity.binding.titleBar.tvTitle.isVisible = true
                // The title text is made visible but fully transparent, so it stays unseen until
                // its alpha is raised.
                activity.binding.titleBar.tvTitle.alpha = 0f
                // A null or empty value hides the whole row. Rows are never set visible again
                // here, so a row hidden for one bean stays hidden for later beans.
                if (detail.birthplace.isNullOrEmpty()) {
                    activity.binding.birthplaceLayout.isVisible = false
                } else {
                    activity.binding.birthplaceText.text = detail.birthplace
                }
                if (detail.familyMembers.isNullOrEmpty()) {
                    activity.binding.familyLayout.isVisible = false
                } else {

                    val builder = SpannableStringBuilder()

                    builder.append(activity.getString(R.string.character_topic_family_member))
                    builder.append(detail.familyMembers ?: "")
                    activity.binding.familyText.text = builder
                    // Lets any clickable spans in the family text respond to taps.
                    activity.binding.familyText.movementMethod = LinkMovementMethod.getInstance()
                }
                if (detail.birthday.isNullOrEmpty()) {
                    activity.binding.birthdayLayout.isVisible = false
                } else {
                    activity.binding.birthdayText.text = detail.birthday
                }
                activity.binding.descriptionText.text = detail.briefIntroduction

                // "#80" puts an alpha of 0x80 in front of bgColor. For example, "336699" becomes
                // "#80336699", a half-transparent tint fading to the fixed dark color at the
                // bottom. A null or malformed bgColor makes parseColor throw.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#80" + detail.bgColor),
                        Color.parseColor("#18181A")
                    )
                )
                activity.binding.headMask.background = drawable

            }

            else -> {
                // 返回按钮
                activity.finish()
            }
        }
    }
}
