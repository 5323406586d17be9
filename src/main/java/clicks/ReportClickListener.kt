package clicks

import android.view.View
import app.util3.AppHelpers
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity

/**
 * The short video report screen's buttons: [code] 0 is back and 1 cancel, which close the screen;
 * 2 is submit, which asks for a reason first and, with one picked, confirms the report and closes.
 */
class ReportClickListener(private val activity: ShortVideoReportActivity, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (code == 2) {
            if (activity.selectedReason == null) {
                AppHelpers.showToast(R.string.report_select_type_tip, activity)
                return
            }
            AppHelpers.showToast(R.string.report_sucess_tip, activity)
        }
        activity.finish()
    }
}
