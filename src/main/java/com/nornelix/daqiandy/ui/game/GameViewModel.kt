/*
 * Backs the game page's paid flow and login. createGameOrder hands launch three steps: a pay
 * request, an error handler that toasts, and a step that lowers loading. Their results reach the
 * page only through the three LiveData fields. startLogin pairs a bus observer with the login
 * dialog through one request code, and waitForLogin builds on it.
 */
package com.nornelix.daqiandy.ui.game

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.support2.LiveEventBus2 as MessageBus
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.bean.GameBuyBean
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.ProviderFactory
import app.login.LoginViewModel
import app.store.UserSession

class GameViewModel : BaseViewModel() {
    init {
        lazy(ProviderFactory(28))
    }

    /**
     * Resolved on first use. PayRequestContinuation casts its value to GameRepository, so any
     * other provider result fails there with ClassCastException.
     */
    val repository: Lazy<*> = lazy(ProviderFactory(29))
    /**
     * Each LiveData property renames its JVM getter, so the explicit getGameBuyLiveData,
     * getNeedsPayInfo and getLoading functions below do not clash with it in bytecode.
     */
    @get:JvmName("gameBuyLiveDataValue")
    val gameBuyLiveData: MutableLiveData<GameBuyBean> = MutableLiveData()
    @get:JvmName("needsPayInfoValue")
    val needsPayInfo: MutableLiveData<Boolean> = MutableLiveData()
    @get:JvmName("loadingValue")
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun getGameBuyLiveData(): MutableLiveData<GameBuyBean> {
        return this.gameBuyLiveData
    }

    fun getNeedsPayInfo(): MutableLiveData<Boolean> {
        return this.needsPayInfo
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return this.loading
    }

    fun startLogin(activity: FragmentActivity, callback: Function0<Unit>) {
        // Current millis are truncated to Int, which can wrap negative, and passed through atLeast
        // with 1; the same code goes to both the callback and the dialog.
        val requestCode: Int = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        val loginEvent = MessageBus.get("login_success")
        val loginCallback: RequestCodeCallback = RequestCodeCallback(requestCode, callback, 6)
        // The observer is registered with the activity as owner before the dialog opens, so a
        // success posted from the dialog already has a listener.
        loginEvent.observe(activity, DelegatingObserver(loginCallback))
        LoginViewModel.showLoginDialog(activity, requestCode)
    }

    /** The signed-in user's uid, or null when nobody is signed in. */
    val userId: Long? get() = UserSession.getCurrentUser()?.uid

    /** When the game page last came back to the front; the pay dialog's dismissal restarts it. */
    var pageStartTime = 0L

    /** Opens the login dialog; once that login succeeds, [listener] hears the new user's uid. */
    fun waitForLogin(activity: FragmentActivity, listener: BackLoginListener) =
        startLogin(activity) { listener.onSuccess(UserSession.getCurrentUser()?.uid ?: 0L) }

    fun createGameOrder(
        amount: Int,
        paymentChannelId: Int,
        gameId: Long?,
        gameOrderId: String,
        product: String?,
        idCard: String?,
        realName: String?
    ) {
        launch(
            PayRequestContinuation(
                this,
                amount,
                gameOrderId,
                paymentChannelId,
                product,
                idCard,
                realName,
                gameId
            )::invoke,
            ToastErrorContinuation(this)::invoke,
            LoadingHideContinuation(this)::invoke
        )
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
    }
}
