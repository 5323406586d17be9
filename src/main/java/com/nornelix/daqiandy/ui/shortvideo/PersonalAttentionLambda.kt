/*
 * Sends personalAttentionBody through postAttention on the PersonalAttentionRepository held in the
 * view model's cacheService. On ErrorResult it posts the exception message to toastStr and clears
 * pageLoadEvent; Success changes nothing.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository

class PersonalAttentionLambda(
    private val viewModel: ShortVideoViewModel,
    private val personalAttentionBody: PersonalAttentionBody,
) {
    suspend operator fun invoke() {
        val repository: PersonalAttentionRepository = viewModel.cacheService.value
        when (val result = repository.postAttention(personalAttentionBody)) {
            is Success<*> -> {

            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
                // pageLoadEvent is set to false only on error, so on Success it keeps whatever
                // value it had.
                viewModel.pageLoadEvent.postValue(false)
            }
        }
    }
}
