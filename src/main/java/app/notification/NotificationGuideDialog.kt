package app.notification

import android.content.Intent
import android.provider.Settings
import app.binding.ExtrasLambda
import com.nornelix.base.view.BaseDialogFragment

/**
 * Asks the user to allow notifications. "Allow" opens this app's notification settings; either
 * button closes the dialog.
 */
class NotificationGuideDialog : BaseDialogFragment<ExtrasLambda>() {

    override fun initListener() {
        binding.tvAllow.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
            dismiss()
        }
        binding.tvNotAllow.setOnClickListener { dismiss() }
    }
}
