/*
 * Binds a CategoryHomeContent into an anime classification item: cover, season, title and
 * updated-episode text, then one of three label sets, then a member badge. An unlocked item shows
 * only the unlock tag. Otherwise, Brazil or Mexico shows resolution and audio tags, and other
 * regions show a single language tag. The badge comes from memberLevel and is then overridden by
 * isFilmWoolUser().
 */
package app.adapter

import com.nornelix.daqiandy.app.AppContextHelper
import android.content.Context
import android.view.View
import android.widget.ImageView

import app.dispatch.AppHelpers
import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R

import java.util.ArrayList

class AnimeClassificationAdapter(context: Context, list: MutableList<CategoryHomeContent>?) :
    RecyclerAdapter<CategoryHomeContent, BaseViewHolder>(R.layout.item_anime_classification, list) {

    override fun convert(helper: BaseViewHolder, item: CategoryHomeContent) {

        val sdv = helper.getView<ImageView>(R.id.sdvItemCover)
        // No image load is started when coverImage is null.
        item.coverImage?.let { url ->
            AppHelper.loadCoverImage(sdv, this.context, url, 0, 110, 12)
        }

        helper.setText(R.id.tv_season, item.seasonDescription)
        helper.setText(R.id.tv_anime_name, item.title)
        helper.setText(R.id.tv_anime_update, context.getString(R.string.updated_ep, item.updateNumber.toString()))
        // Both tags are hidden first because holders are reused; the branches below turn them back
        // on where needed.
        helper.setVisible(R.id.tvUnlock, false)
        helper.setVisible(R.id.tvLanguage, false)
        if(item.unlockPlayback == true){
            helper.setVisible(R.id.tvUnlock, true)
            helper.getView<DINMittelschriftStdTextView>(R.id.tvHd).visibility = View.GONE
            helper.getView<DINMittelschriftStdTextView>(R.id.tvDub).visibility = View.GONE
        }else{
            if (RegionUtils.isBrazilOrMexico(this.context)) {
                val tvHd = helper.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val tvDub = helper.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                //规格标签,字符长度大于0时才做展示,否则不展示
                if (item.resolutionLabel != null && item.resolutionLabel!!.length > 0) {
                    tvHd.visibility = View.VISIBLE
                    tvHd.setText(item.resolutionLabel)
                } else {
                    tvHd.visibility = View.GONE
                }
                //音频字幕标签,字符长度大于0时才做展示,否则不展示
                if (item.audioLabel != null && item.audioLabel!!.length > 0) {
                    tvDub.visibility = View.VISIBLE
                    tvDub.setText(item.audioLabel)
                } else {
                    tvDub.visibility = View.GONE
                }
            } else {
                if (item.languages.isNullOrEmpty()) {
                    helper.setVisible(R.id.tvLanguage, false)
                } else {


                    helper.setVisible(R.id.tvLanguage, true)

                    var languages = item.languages ?: listOf()
                    val langTab = ConfigKeys.getLanguagePreference()
                    // Example: with languages [English, Spanish] and a non-default Spanish
                    // preference, the tag shows Spanish while online. Offline, it falls through to
                    // the size check and shows the generic tip. A single-language list shows that
                    // language. Matching compares the preference's string ignoring case.
                    val displayLangStr = when {
                        AppHelpers.isNetworkConnected(AppContextHelper) && langTab != null && !langTab.isDefault
                                && languages.any { it.equals(context.getString(langTab.tabRes), ignoreCase = true) } -> {
                            context.getString(langTab.tabRes)
                        }

                        languages.size > 1 -> {
                            this.context.getString(R.string.flim_languags_tip)
                        }

                        else -> {
                            // The list is known to be non-empty from the isNullOrEmpty check, so
                            // this is its only language.
                            languages[0]
                        }
                    }
                    helper.setText(R.id.tvLanguage, displayLangStr)
                }
            }
        }

        val memberLevel = item.memberLevel
        when{
            // Level 1 hides the badge and sets the VIP drawable, level 2 shows the premium
            // drawable, and any other level hides it.
            memberLevel == 1 ->{
                helper.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadDrawable(helper.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_vip)
            }
            memberLevel == 2 ->{
                helper.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadDrawable(helper.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
            }
            else -> {
                helper.setVisible(R.id.imgPremiumVip, false)
            }
        }
        // Runs after the level check, so a film-wool user gets the visible premium badge whatever
        // memberLevel is.
        if(item.isFilmWoolUser()){
            helper.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadDrawable(helper.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
        }

    }
}
