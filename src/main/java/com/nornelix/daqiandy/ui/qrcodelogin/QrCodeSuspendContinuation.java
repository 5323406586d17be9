/*
 * Keeps the paused state of QRCodeRepository.requestQrLoginState (the repository, the resumed
 * value, a step label and one saved slot) and calls it again with null and itself when resumed.
 */
package com.nornelix.daqiandy.ui.qrcodelogin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QrCodeSuspendContinuation extends ContinuationImpl {

    final QRCodeRepository repository;
    Object result;
    int label;
    Object savedState;

    public QrCodeSuspendContinuation(QRCodeRepository qRCodeRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = qRCodeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestQrLoginState(null, this);
    }
}
