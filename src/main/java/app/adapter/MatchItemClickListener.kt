/*
 * Handles taps on match cards in a home section, with type 0 choosing the soccer list and any
 * other value the cricket list. The tapped match is fetched from the fragment's own soccer or
 * cricket adapter rather than from the callback's adapter, then the match screen opens and
 * schedule and topic events are logged.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import navigation.NavHelper
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class MatchItemClickListener(
    private val fragment: ClassificationAdapter2, private val section: CategoryItem, private val type: Int
) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // An out-of-range position or a missing adapter yields null and ends the click
                // silently, before any event is logged; a null status is passed on as 0.
                var scheduleBean: ScheduleBean = (fragment.soccerAdapter?.data?.getOrNull(position) as ScheduleBean?) ?: return

                EventTracker.trackScheduleEvent(
                    1,
                    0
                )
                NavHelper.openSportLive(
                    fragment.context,
                    scheduleBean.matchId!!,
                    2,
                    scheduleBean.status ?: 0,
                )
                EventTracker.trackHomeTopicEvent(
                    2,
                    section.category?.id,
                    fragment.sourceId,
                    null,
                    scheduleBean.matchId.toString()
                )
            }
            else -> {
                // Unlike the soccer branch, the schedule event is logged before the lookup, so it
                // is recorded even when the match cannot be found.
                EventTracker.trackScheduleEvent(1, 1)

                var cricketHotMatchBean: CricketHotMatchBean = (fragment.cricketAdapter?.data?.getOrNull(position) as CricketHotMatchBean?) ?: return
                // The cricket screen receives the bean's id under the "match_id" extra.
                fragment.context.startActivity(
                    Intent(fragment.context, CricketContentActivity::class.java).putExtra("match_id", cricketHotMatchBean.id)
                )
                EventTracker.trackHomeTopicEvent(
                    2,
                    section.category?.id,
                    fragment.sourceId,
                    null,
                    cricketHotMatchBean.id.toString()
                )
            }
        }
    }
}
