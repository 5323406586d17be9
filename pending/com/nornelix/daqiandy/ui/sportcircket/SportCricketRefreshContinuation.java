/*
 * Resumes SportCircleRepository.loadMatchById. invokeSuspend stores the incoming value in result,
 * sets the sign bit of label, and calls loadMatchById again with id 0L and this continuation.
 */
package com.nornelix.daqiandy.ui.sportcircket;

import mq.Continuation2;

public final class SportCricketRefreshContinuation extends Continuation2 {

	Object spilledValue0;

	Object result;

	int label;

	final SportCircleRepository repository;

	public SportCricketRefreshContinuation(SportCircleRepository repository, Continuation2 continuation) {
		super(continuation);
        this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return repository.loadMatchById(0L, this);
	}
}
