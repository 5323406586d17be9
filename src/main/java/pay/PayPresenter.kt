package pay

import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipResultCallback

/**
 * Takes the payer's name and CPF from the pay dialog and places the game's order through the
 * chosen [channel] with them.
 */
class PayPresenter(
    private val channel: VipPaymentChannelBean,
    private val activity: GameWebViewActivity,
    private val amount: Int,
    private val gameOrderId: String,
    private val product: String?,
    private val gameId: Long?,
) : VipResultCallback {
    override fun onResult(str: String, str2: String) {
        activity.viewModel.createGameOrder(amount, channel.id ?: 0, gameId, gameOrderId, product, str2, str)
    }
}
