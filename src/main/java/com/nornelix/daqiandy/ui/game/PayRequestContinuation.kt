/*
 * Runs the game pay call. It raises loading and builds a GamePayBody from the order fields plus
 * device and app identity. It then calls gamePay on the view model's repository and posts the
 * outcome to the view model's LiveData.
 */
package com.nornelix.daqiandy.ui.game

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.GameBuyBean
import com.nornelix.daqiandy.commonrepository.GameRepository
import com.nornelix.daqiandy.requestBody.GamePayBody

class PayRequestContinuation(
    private val viewModel: GameViewModel,
    private val amount: Int,
    private val gameOrderId: String,
    private val paymentChannelId: Int,
    private val product: String?,
    private val idCard: String?,
    private val realName: String?,
    private val gameId: Long?
) {
    public final suspend fun invoke() {
        // Posted before the network call so the wait dialog is up while it runs; this step never
        // lowers it.
        this.viewModel.getLoading().postValue(true)
        val deviceId: String = androidx.media3.exoplayer.f_2.d(DqApplication.Companion)
        val gamePayBody: GamePayBody =
            GamePayBody(
                this.amount,
                deviceId,
                this.gameOrderId,
                AppContextHelper.getApp().getGuid(),
                AppContextHelper.getApp().packageName,
                this.paymentChannelId,
                this.product,
                idCard = this.idCard,
                realName = this.realName,
                gameId = this.gameId
            )
        val gameRepository: GameRepository = this.viewModel.repository.value as GameRepository
        val apiResult: ApiResult<GameBuyBean> = gameRepository.gamePay(gamePayBody)
        // Results that are neither Success nor ErrorResult post nothing.
        if (apiResult is Success) {
            val gameBuyBean: GameBuyBean? = apiResult.data
            // A Success with null data posts nothing.
            if (gameBuyBean != null) {
                this.viewModel.getGameBuyLiveData().postValue(gameBuyBean)
            }
        } else if (apiResult is ErrorResult) {
            // If idCard and realName are both empty, the server message is toasted. If either is
            // filled, needsPayInfo is posted instead: idCard null with realName set still asks for
            // pay info.
            if (this.idCard.isNullOrEmpty()) {
                if (this.realName.isNullOrEmpty()) {
                    this.viewModel.toastStr.postValue(apiResult.exception.msg)
                } else {
                    this.viewModel.getNeedsPayInfo().postValue(true)
                }
            } else {
                this.viewModel.getNeedsPayInfo().postValue(true)
            }
        }
    }
}
