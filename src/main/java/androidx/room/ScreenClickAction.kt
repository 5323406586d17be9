package androidx.room

import android.content.Intent
import androidx.fragment.app.Fragment
import com.nornelix.daqiandy.ui.question.HelpCenterNewActivity

/**
 * A click action that several screens hand on; kind picks what it does with target.
 * 12 and 13: the "contact us" link of the login code sheets opens the help center; the other
 * kinds are DispatchTask's, which holds them.
 */
class ScreenClickAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12, 13 -> {
                val fragment = target as Fragment
                fragment.activity?.let { it.startActivity(Intent(it, HelpCenterNewActivity::class.java)) }
            }
            else -> DispatchTask(target, kind).invoke()
        }
    }
}
