/*
 * Shows one cover image per ShortPlayBean in a RecyclerView, loading it through Glide with
 * app_img_empty as the error image, and binds nothing else to the holder.
 */
package app.player.list

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.UserSession
import com.bumptech.glide.Glide
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.hugewaves.vidiwave.R

class ShortPlayAdapter(val context: Context) : RecyclerView.Adapter<ShortItemViewHolder>() {
    /**
     * The list is created non-null and is filled in place by callers, who must then notify the
     * adapter themselves.
     */
    val items: ArrayList<ShortPlayBean>? = ArrayList()

    init {
        // Screen size and current user id are read but not kept.
        val screenSize = Point()
        val displayMetrics = context.resources.displayMetrics
        screenSize.x = displayMetrics.widthPixels
        screenSize.y = displayMetrics.heightPixels
        UserSession.getCurrentUser()?.uid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview_short_item, parent, false)
        return ShortItemViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: ShortItemViewHolder, position: Int) {
        // position is bounded by getItemCount, so get stays in range as long as items is not
        // changed without a notify.
        val bean = items?.get(position)
        bean?.let {
            Glide.with(context)
                .load(it.coverUrl)
                .error(R.drawable.app_img_empty)
                .into(holder.imageView)
        }
    }

    override fun onBindViewHolder(
        holder: ShortItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation forwards to the two-argument bind, so any payload still reloads
        // the whole cover.
        super.onBindViewHolder(holder, position, payloads)
    }
}
