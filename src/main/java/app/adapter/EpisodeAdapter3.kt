/*
 * Binds MovieResult.EpisodeBean entries into an episode grid that can switch into a download mode.
 * Each row gets a label, download-status icons chosen by the bean's state, text and background
 * colours from the download-resource and selection flags, and a new-release badge from onlineTime.
 * downloadMode and prefix are read on every bind, so changes reach only rows rebound afterwards.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class EpisodeAdapter3(layoutResId: Int, data: MutableList<out Any>?) : RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {
    /**
     * When true, the plain download icon shows for states 0 and 1 if the episode has a download
     * resource, and is hidden for states 2, 3 and 4.
     */
    var downloadMode :Boolean=false
    var prefix : String? = null
    override fun convert(helper: BaseViewHolder, item: Any) {
        var bean:MovieResult.EpisodeBean = item as MovieResult.EpisodeBean
        // A numbered episode is labelled "E" plus its number, e.g. number 5 gives "E5"; otherwise
        // the title is prefixed with prefix.
        if(bean.number!=null){
            helper.setText(R.id.tv_name,"E"+bean.number)
        }else{
            helper.setText(R.id.tv_name,prefix+bean.title)
        }

        // States 0 and 1 are handled identically, 2 and 4 show the pending icon, 3 shows the
        // finished icon; any other state leaves all three icons as the recycled row last had them.
        when(bean.state){
            0->{   helper.setVisible(R.id.img_download_pre,false)
                helper.setVisible(R.id.img_download_dinish,false)
                if (downloadMode && bean.hasDownloadResource){
                    helper.getView<View>(R.id.img_download_normal).visibility= View.VISIBLE
                }else{
                    helper.getView<View>(R.id.img_download_normal).visibility= View.GONE

                }
            }
            1->{   helper.setVisible(R.id.img_download_pre,false)
                helper.setVisible(R.id.img_download_dinish,false)
                if (downloadMode && bean.hasDownloadResource){
                    helper.getView<View>(R.id.img_download_normal).visibility= View.VISIBLE
                }else{
                    helper.getView<View>(R.id.img_download_normal).visibility= View.GONE

                }
            }
            2,4->{
                helper.setVisible(R.id.img_download_dinish,false)
                helper.setVisible(R.id.img_download_pre,true)
                if(downloadMode){
                    helper.setVisible(R.id.img_download_normal,false)
                }
            }
            3->{
                helper.setVisible(R.id.img_download_dinish,true)
                helper.setVisible(R.id.img_download_pre,false)

                if(downloadMode){
                    helper.setVisible(R.id.img_download_normal,false)
                }
            }

        }
        val choiceView = helper.getView<TextView>(R.id.tv_name)
        // A missing download resource takes priority over selection, so an unavailable but
        // selected episode still gets the dimmed colours; the same order picks the background
        // below.
        val color = if (!bean.hasDownloadResource) R.color.color_494952
        else if (bean.isSelected==true) R.color.grey_player_clarity_selected
        else R.color.grey_player_clarity_unselected
        choiceView.setTextColor(context.resources.getColor(color))


        //选中时 需为父布局设置背景色
        val backgroundColor = if (!bean.hasDownloadResource) R.color.color_33343D
        else if (bean.isSelected==true) R.color.color_484442 else R.color.ff212329
        helper.getView<View>(R.id.root).setBackgroundColor(context.resources.getColor(backgroundColor))

        helper.getView<View>(R.id.lottie_view).visibility = if(bean.isSelected == true && bean.hasDownloadResource) View.VISIBLE else View.GONE
        //是否是48h内上线的新电影
        val isNewFilm = helper.getView<ImageView>(R.id.is_new_film)
        if (!TextUtils.isEmpty(bean.onlineTime)) {
            // onlineTime is compared as milliseconds against the current time; the badge shows
            // when it is within 48 hours (172,800,000 ms) of now, in either direction because of
            // abs.
            if (Math.abs(System.currentTimeMillis() - (bean.onlineTime?.toLong() ?: 0L)) > 48 * 60 * 60 * 1000L)
                isNewFilm.visibility = View.GONE
            else isNewFilm.visibility = View.VISIBLE
        } else {
            isNewFilm.visibility = View.GONE
        }
    }
}
