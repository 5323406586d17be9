package com.nornelix.daqiandy.ui.splash;

import mq.Continuation2;

/**
 * Resumes SplashViewModel.retryWithBackoff. invokeSuspend stores the delivered value in result,
 * sets the top bit of label, and calls the method again with this object as its continuation.
 */
public final class SplashLoadContinuation extends Continuation2 {

	double spilledDouble0;

	int spilledInt3;

	int spilledInt2;

	int spilledInt1;

	int spilledInt0;

	long spilledLong0;

	Object spilledValue1;

	Object spilledValue0;

	Object result;

	int label;

	final SplashViewModel viewModel;

	public SplashLoadContinuation(SplashViewModel viewModel, Continuation2 continuation) {
		super(continuation);
        this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// OR-ing in Integer.MIN_VALUE sets only bit 31, so a label of 2 becomes -2147483646 and
		// its low bits still hold the step.
		label |= Integer.MIN_VALUE;
		return viewModel.retryWithBackoff(0, 0L, 0L, 0.0, null, this);
	}
}
