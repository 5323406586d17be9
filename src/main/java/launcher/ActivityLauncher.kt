package launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.ui.device.DeviceActivity
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity

/** Opens the app's screens with the extras each one reads. */
object ActivityLauncher {

    /** The device list: type and isMore set its mode, loginType says which login led there. */
    @JvmStatic
    fun startDeviceActivity(context: Context, type: Int, isMore: Boolean, requestCode: Int?, loginType: Int) {
        val intent = Intent(context, DeviceActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("isMore", isMore)
        intent.putExtra("loginType", loginType)
        intent.putExtra("request_code", requestCode ?: 1)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The profile completion screen that a new account fills in after its first login. */
    @JvmStatic
    fun startUserMessageComplete(context: Context, requestCode: Int?, loginType: Int) {
        val intent = Intent(context, UserMessageCompleteActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("requestCode", requestCode ?: 1)
        bundle.putInt("login_type", loginType)
        intent.putExtras(bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the VIP purchase page. from is the entry point reported with the purchase; the film,
     * quality and download values come back in the page's result.
     */
    @JvmStatic
    @JvmOverloads
    fun startPremiumPurchase(
        context: Context,
        pageType: Int = 1,
        launcher: ActivityResultLauncher<Intent>? = null,
        from: Int = 1,
        filmName: String? = null,
        qualityPosition: Int? = null,
        isDownMovie: Boolean? = null,
        movieId: Long? = null,
        retainImage: String? = null,
        activityId: String? = null,
        selectMonth: Int? = null,
    ) {
        val intent = Intent(context, PremiumPurchaseWebViewActivity::class.java)
        intent.putExtra("type_jump", pageType)
        intent.putExtra("type_input", from)
        intent.putExtra("type_film_name", filmName)
        qualityPosition?.let { intent.putExtra("type_quality_position", it) }
        isDownMovie?.let { intent.putExtra("type_is_down_movie", it) }
        movieId?.let { intent.putExtra("type_movie_id", it) }
        intent.putExtra("change_of_mind_dialog_url", retainImage)
        intent.putExtra("operation_id", activityId)
        selectMonth?.let { intent.putExtra("operation_select_month", it) }
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The payment-channel dialog, with the arguments its onCreate reads. */
    @JvmStatic
    fun createPaymentDialog(
        showPaymentMethod: Boolean, indiaPremiumCode: Boolean, isAgent: Boolean, movieId: Long?, price: String
    ): VipPaymentDialog = VipPaymentDialog().apply {
        arguments = Bundle().apply {
            putBoolean("is_show_payment_method", showPaymentMethod)
            putBoolean("india_premium_code", indiaPremiumCode)
            putBoolean("isAgent", isAgent)
            putLong("movieId", movieId ?: 0L)
            putString("price", price)
        }
    }
}
