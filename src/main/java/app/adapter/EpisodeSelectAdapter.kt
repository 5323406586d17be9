/*
 * Binds MovieResult.EpisodeBean entries into an episode picker, marking the selected one and
 * showing download-progress icons from the bean's state.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class EpisodeSelectAdapter(layoutResId: Int, data: MutableList<Any>?) : RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val episodeBean:MovieResult.EpisodeBean = item as MovieResult.EpisodeBean
        helper.setText(R.id.tv_name,episodeBean.title)
        // A null isSelected is treated as false, which both deselects the name view and hides the
        // selection animation.
        val isSelect=episodeBean.isSelected ?:false
        helper.getView<View>(R.id.tv_name).isSelected = isSelect
        helper.setVisible(R.id.lavEpisodeSelected,isSelect)
        // States 0 and 1 hide both icons, 2 shows the pending icon and 3 the finished one; other
        // values leave the icons as the recycled view had them.
        when(episodeBean.state){
            0->{   helper.setVisible(R.id.img_download_dinish,false)
                helper.setVisible(R.id.img_download_pre,false)
            }
            1->{   helper.setVisible(R.id.img_download_dinish,false)
                helper.setVisible(R.id.img_download_pre,false)
            }
            2->{
                helper.setVisible(R.id.img_download_dinish,false)
                helper.setVisible(R.id.img_download_pre,true)
            }
            3->{
                helper.setVisible(R.id.img_download_dinish,true)
                helper.setVisible(R.id.img_download_pre,false)
            }

        }
    }
}
