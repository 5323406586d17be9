package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import apierror.ApiException
import com.nornelix.daqiandy.requestBody.VoicePhoneCodeBody
import kotlin.jvm.internal.Ref

/** The code sheet's call-me choice: asks the server to read the code to the phone in a language. */
class SendVoiceCodeBlock(
    private val viewModel: PhoneResendViewModel,
    private val body: Ref.ObjectRef<VoicePhoneCodeBody>,
    private val context: Context,
    completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.SendVoiceCodeAction(body.element, context)
    }
}

/** The voice code's error step: the base launch already shows the message. */
class SendVoiceCodeErrorBlock(arity: Int, completion: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** The voice code's last step: nothing is left to do. */
class SendVoiceCodeFinallyBlock(arity: Int, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
