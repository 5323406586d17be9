/*
 * Shows collapsible groups of episodes, where each row has a title and a nested five-column grid
 * built from the group's list. Whether a grid is open is remembered for each group bean, so
 * scrolling a row out and back restores it. A long press on an episode reports that episode
 * through nodeClickListener.
 */
package app.adapter

import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setThrottledLongClick
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelper
import app.util3.RecyclerUtils
import app.view.hooks.setSafeClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.provider.EpisodeExpBean
import com.nornelix.daqiandy.utils.ItemSpacingDecoration
import com.hugewaves.vidiwave.R

class EpisodeListAdapter(layoutResId:Int, data:  MutableList<EpisodeExpBean>?) :
    RecyclerAdapter<EpisodeExpBean, BaseViewHolder>(layoutResId,data) {

     var nodeClickListener:EpisodeSelectListener? = null

     private var expandedByDefault: Boolean? = null
     /**
      * Keyed by object identity, so two groups with equal contents keep separate states, and a
      * freshly loaded bean starts from the default.
      */
     private val expandedStates = java.util.IdentityHashMap<EpisodeExpBean, Boolean>()

     override fun convert(holder: BaseViewHolder, item: EpisodeExpBean) {
        // 设置数据
        holder.setText(R.id.tv_name, item.title)
        val recyclerEpisodes=holder.getView<RecyclerView>(R.id.rlv_episodes)
        val imageList=holder.getView<ImageView>(R.id.img_arrow)
        // The arrow's selected state follows the grid's visibility, which is restored per row
        // at bind time and updated by the title click below.
        val defaultExpanded = expandedByDefault ?: recyclerEpisodes.isVisible.also { expandedByDefault = it }
        recyclerEpisodes.isVisible = expandedStates[item] ?: defaultExpanded
        imageList.isSelected=recyclerEpisodes.isVisible
        recyclerEpisodes.layoutManager = GridLayoutManager(context, 5)
        val spacingDecoration = ItemSpacingDecoration(AppHelper.dpToPx(8f).toInt(),0)
        RecyclerUtils.addDecoration(recyclerEpisodes, spacingDecoration)
        // Each bind makes a new child adapter over a copy of item.list in the same order, so a
        // child position maps straight back to item.list.
        val episodeItemAdapter=EpisodeItemAdapter(R.layout.item_full_episode,MutableList(item.list.size){
            item.list[it]
        })
        recyclerEpisodes.adapter=episodeItemAdapter
        recyclerEpisodes.isNestedScrollingEnabled=false
        val title =holder.getView<View>(R.id.ct_title)
        // Tapping the title row shows or hides the episode grid
        setSafeClick({
           if (recyclerEpisodes.isShown){
               TransitionManager.beginDelayedTransition(recyclerEpisodes,Fade())
               recyclerEpisodes.visibility = View.GONE
           }else{
               TransitionManager.beginDelayedTransition(recyclerEpisodes,Fade())
               recyclerEpisodes.visibility = View.VISIBLE
           }
           // Saving the new state here is what lets the bind above restore it when this row is
           // reused.
           expandedStates[item] = recyclerEpisodes.isVisible
           imageList.isSelected = recyclerEpisodes.isVisible
        }, title)
        episodeItemAdapter.setThrottledLongClick{view, position ->
            nodeClickListener?.onEpisodeSelected(item.list[position])
        }
    }

}
