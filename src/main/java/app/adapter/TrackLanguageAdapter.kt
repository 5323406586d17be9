/*
 * Lists tracks by language name and marks the row at selectedIndex. That index starts at 0, so the
 * first row is selected until it is changed and the rows are rebound.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class TrackLanguageAdapter(layoutResId: Int, data: MutableList<MovieResult.Track>?) : RecyclerAdapter<MovieResult.Track,BaseViewHolder>(layoutResId, data) {
    var selectedIndex: Int = 0
    override fun convert(holder: BaseViewHolder, item: MovieResult.Track) {
        val originData = item.languageName
        // A default track gets the track_original label appended in brackets with no space; for
        // example, a default track named English shows as English[label], where label is the
        // track_original string.
        val showData = if(item.isDefault == true) {
            "$originData[${context.getString(R.string.track_original)}]"
        }else{
            originData
        }
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = showData
        holder.setVisible(R.id.img_selected, holder.absoluteAdapterPosition == selectedIndex)
        tvName.isSelected = holder.absoluteAdapterPosition == selectedIndex
    }
}
