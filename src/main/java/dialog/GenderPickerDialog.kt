package dialog

import app.binding.UserMessageCompleteGenderSelectBottomBinding
import com.nornelix.base.view.BaseBootSheetDialogFragment

/** Bottom sheet to pick a gender: [listener] hears 1 for man, 2 for woman, 3 for other. */
class GenderPickerDialog : BaseBootSheetDialogFragment<UserMessageCompleteGenderSelectBottomBinding>() {

    var listener: ((Int) -> Unit)? = null

    override fun initListener() {
        binding.manLayout.setOnClickListener { pick(1) }
        binding.womenLayout.setOnClickListener { pick(2) }
        binding.otherLayout.setOnClickListener { pick(3) }
        binding.cancelText.setOnClickListener { dismiss() }
    }

    private fun pick(gender: Int) {
        listener?.invoke(gender)
        dismiss()
    }
}
