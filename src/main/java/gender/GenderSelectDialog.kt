package gender

import android.view.View
import app.binding.FragmentGenderSelectBottomBinding
import app.support2.LiveEventBus2
import com.nornelix.base.view.BaseBootSheetDialogFragment

/**
 * Bottom sheet to pick the profile's gender. "param1" holds the current gender (1 man, 2 woman),
 * which is ticked; a pick posts 0 for man or 1 for woman on the "select_gender" bus.
 */
class GenderSelectDialog : BaseBootSheetDialogFragment<FragmentGenderSelectBottomBinding>() {

    override fun initListener() {
        val current = arguments?.getInt("param1") ?: 0
        binding.selectIvMan.visibility = if (current == 1) View.VISIBLE else View.INVISIBLE
        binding.selectIvWomen.visibility = if (current == 2) View.VISIBLE else View.INVISIBLE
        binding.llMan.setOnClickListener { pick(0) }
        binding.llWomen.setOnClickListener { pick(1) }
    }

    private fun pick(gender: Int) {
        LiveEventBus2.get("select_gender").postValue(gender)
        dismiss()
    }
}
