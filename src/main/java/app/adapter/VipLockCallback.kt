/*
 * Drives the lock view and countdown label of one bound list row from MemberCallback events, with
 * lockType choosing one of eleven branches. Each event casts owner to the adapter class that
 * lockType names and reads the item at the holder's current absolute position. lockType must
 * therefore match both the adapter class and the item class stored at that position, or the casts
 * throw. onUpdate acts only on the item whose key equals targetId and shows or hides the text.
 * onFlag toggles the lock for any item with memberLevel 1. Types 0, 5 and 6 also act only while
 * this instance is the callback registered for the holder in the adapter's map.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipManager
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

// Shows the VIP lock and countdown text on an item; lockType selects which adapter and item type it serves.
class VipLockCallback(
    val owner: RecyclerAdapter<*, *>,
    val holder: BaseViewHolder,
    val lockView: View,
    val messageView: TextView,
    val lockType: Int
) : MemberCallback {

    /**
     * Applies one countdown tick. When the row's item has memberLevel 1 and its key equals
     * targetId, the lock is made visible. The timeConversion text is shown only while VipManager
     * reports isVipValid; otherwise the label is hidden but the lock stays visible. Example: with
     * targetId 42, an item keyed 42 with memberLevel 1 gets the text, while an item keyed 41 is
     * left as it was.
     */
    override fun onUpdate(value: Long, timeConversion: String, targetId: Long, extra: Long?) {
        when (lockType) {
            0 -> {
                // Type 0 reads ClassificationAdapter's countdownTasks by holder. A missing entry
                // gives null, which is never this instance, so the event is dropped. Only the
                // callback currently stored as the pair's second element for this holder may
                // change the row.
                val cl = owner as ClassificationAdapter
                val pair = cl.countdownTasks[holder]
                if (pair?.second as MemberCallback? !== this@VipLockCallback) return
                // absoluteAdapterPosition is -1 (NO_POSITION) while the holder is not bound, and
                // getOrNull then yields null. The null-safe memberLevel check below returns in
                // that case, just as it does for items whose memberLevel is not 1.
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1 || content.redirectId != targetId) return
                if (lockView.visibility != View.VISIBLE) lockView.visibility = View.VISIBLE
                // The lock stays shown either way; only the countdown label depends on VIP
                // validity.
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            1 -> {
                // Type 1 matches FilmLanguageItem rows of FilmListAdapter by id, and lockView must
                // be a ConstraintLayout or the cast throws. There is no holder-map check here,
                // unlike types 0, 5 and 6, so any callback built for this holder acts on a
                // matching id.
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                val item = cl.data.getOrNull(holder.absoluteAdapterPosition) as FilmLanguageItem?
                if (item?.memberLevel != 1 || item.id != targetId) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            2 -> {
                // Type 2 matches FilmLibrary rows of VideoItemAdapter by movieId.
                val v = lockView as ConstraintLayout
                val cl = owner as VideoItemAdapter
                val library = cl.data.getOrNull(holder.absoluteAdapterPosition) as FilmLibrary?
                if (library?.memberLevel != 1 || library.movieId != targetId) return
                if (holder.absoluteAdapterPosition < 0) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                    // While VIP is valid, the shown text is also recorded in the adapter's
                    // timeTexts under the row's absolute position. When VIP is not valid, nothing
                    // is written, so an earlier entry for that position is kept.
                    cl.timeTexts.put(holder.absoluteAdapterPosition, timeConversion)
                } else {
                    messageView.visibility = View.GONE
                }
            }

            3 -> {
                // Type 3 uses the same adapter as type 2 but expects LikeVideoBean items keyed by
                // mid, and it writes to the same timeTexts cache.
                val v = lockView as ConstraintLayout
                val cl = owner as VideoItemAdapter
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as LikeVideoBean?
                if (bean?.memberLevel != 1 || bean.mid != targetId) return
                if (holder.absoluteAdapterPosition < 0) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                    cl.timeTexts.put(holder.absoluteAdapterPosition, timeConversion)
                } else {
                    messageView.visibility = View.GONE
                }
            }

            4 -> {
                // Type 4 expects FilmListAdapter2 rows holding LikeVideoBean, keyed by mid.
                // lockView is not cast here, but onFlag casts it for this type, so it must still
                // be a ConstraintLayout. Visibility is set without comparing it first.
                val cl = owner as FilmListAdapter2
                val data = cl.data.getOrNull(holder.absoluteAdapterPosition) as LikeVideoBean?
                if (data?.memberLevel != 1 || data.mid != targetId) return
                if (holder.absoluteAdapterPosition < 0) return
                lockView.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                    // Text for FilmListAdapter2 rows goes into labelCache rather than timeTexts,
                    // again keyed by absolute position.
                    cl.labelCache.put(holder.absoluteAdapterPosition, timeConversion)
                } else {
                    messageView.visibility = View.GONE
                }
            }

            5 -> {
                // Type 5 behaves like type 0 for CategoryAdapter, whose registration map is
                // holderTimers.
                val cl = owner as CategoryAdapter
                val pair = cl.holderTimers[holder]
                if (pair?.second as MemberCallback? !== this@VipLockCallback) return
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1 || content.redirectId != targetId) return
                if (lockView.visibility != View.VISIBLE) lockView.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            6 -> {
                val cl = owner as OnlineClassificationAdapter
                val pair = cl.pendingCountdowns[holder]
                // Type 6 casts the pendingCountdowns entry to Pair before reading second. With no
                // entry for the holder, the comparison fails and the event is ignored.
                if ((pair as Pair<*, *>?)?.second as MemberCallback? !== this@VipLockCallback) return
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1 || content.redirectId != targetId) return
                if (lockView.visibility != View.VISIBLE) lockView.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            7 -> {
                // Type 7 expects SearchConditionFilm rows in MultiTypeAdapter, keyed by id.
                val v = lockView as ConstraintLayout
                val cl = owner as MultiTypeAdapter
                val film = cl.data.getOrNull(holder.absoluteAdapterPosition) as SearchConditionFilm?
                if (film?.memberLevel != 1 || film.id != targetId) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            8 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryContentBean?
                if (bean?.memberLevel != 1 || bean.redirectId?.toLong() != targetId) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            9 -> {
                // Type 9 expects WatchLib rows keyed by id. Types 1, 8 and 9 share FilmListAdapter
                // and differ only in the item class expected at the position.
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                val lib = cl.data.getOrNull(holder.absoluteAdapterPosition) as WatchLib?
                if (lib?.memberLevel != 1 || lib.id != targetId) return
                if (v.visibility != View.VISIBLE) v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }

            else -> {
                // Every lockType not listed above, negatives included, lands here. These are
                // WatchListBean rows of FilmListAdapter2, where the inner bean supplies both
                // memberLevel and movieId. A null outer or inner bean makes memberLevel null, so
                // the check returns.
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter2
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as WatchListBean?
                if (bean?.bean?.memberLevel != 1 || bean.bean?.movieId != targetId) return
                if (holder.absoluteAdapterPosition < 0) return
                v.visibility = View.VISIBLE
                if (VipManager.lazyHolder.value.isVipValid()) {
                    messageView.text = timeConversion
                    messageView.visibility = View.VISIBLE
                    // Cached in FilmListAdapter2's labelCache, as in type 4.
                    cl.labelCache.put(holder.absoluteAdapterPosition, timeConversion)
                } else {
                    messageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Toggles the lock without looking at targetId, so any row whose item has memberLevel 1 is
     * affected. A true flag hides the countdown label and shows the lock. A false flag hides only
     * the lock and leaves the label's visibility as onUpdate last set it. The casts need the same
     * adapter and item classes as onUpdate. lockView must be a ConstraintLayout for every type
     * except 0, 5 and 6.
     */
    override fun onFlag(flag: Boolean) {
        when (lockType) {
            0 -> {
                val cl = owner as ClassificationAdapter
                // This is the same registration check as in onUpdate: an absent entry, or one
                // holding a different callback, ends the call.
                val pair = cl.countdownTasks[holder]
                if (pair?.second as MemberCallback? !== this@VipLockCallback) return
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1) return
                // Example: a memberLevel 1 row receiving true ends with the label gone and the
                // lock visible. The same row receiving false keeps the label as it was and loses
                // the lock.
                if (flag) {
                    messageView.visibility = View.GONE
                    lockView.visibility = View.VISIBLE
                } else {
                    lockView.visibility = View.GONE
                }
            }

            1 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                // A -1 position or an item of another memberLevel returns here before any view is
                // touched.
                val item = cl.data.getOrNull(holder.absoluteAdapterPosition) as FilmLanguageItem?
                if (item?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            2 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as VideoItemAdapter
                val library = cl.data.getOrNull(holder.absoluteAdapterPosition) as FilmLibrary?
                if (library?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            3 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as VideoItemAdapter
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as LikeVideoBean?
                if (bean?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            4 -> {
                val v = lockView as ConstraintLayout
                // For type 4 the ConstraintLayout cast happens here even though onUpdate does not
                // make it.
                val cl = owner as FilmListAdapter2
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as LikeVideoBean?
                if (bean?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            5 -> {
                val cl = owner as CategoryAdapter
                val pair = cl.holderTimers[holder]
                if (pair?.second as MemberCallback? !== this@VipLockCallback) return
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    lockView.visibility = View.VISIBLE
                } else {
                    lockView.visibility = View.GONE
                }
            }

            6 -> {
                val cl = owner as OnlineClassificationAdapter
                val pair = cl.pendingCountdowns[holder]
                // The Pair cast mirrors onUpdate's type 6 check on pendingCountdowns.
                if ((pair as Pair<*, *>?)?.second as MemberCallback? !== this@VipLockCallback) return
                val content = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryHomeContent?
                if (content?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    lockView.visibility = View.VISIBLE
                } else {
                    lockView.visibility = View.GONE
                }
            }

            7 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as MultiTypeAdapter
                val film = cl.data.getOrNull(holder.absoluteAdapterPosition) as SearchConditionFilm?
                if (film?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            8 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                // Unlike onUpdate, redirectId is not consulted; memberLevel alone decides.
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as CategoryContentBean?
                if (bean?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            9 -> {
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter
                val lib = cl.data.getOrNull(holder.absoluteAdapterPosition) as WatchLib?
                if (lib?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }

            else -> {
                val v = lockView as ConstraintLayout
                val cl = owner as FilmListAdapter2
                // A null WatchListBean or inner bean gives a null memberLevel, so the row is left
                // unchanged.
                val bean = cl.data.getOrNull(holder.absoluteAdapterPosition) as WatchListBean?
                if (bean?.bean?.memberLevel != 1) return
                if (flag) {
                    messageView.visibility = View.GONE
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }
        }
    }
}
