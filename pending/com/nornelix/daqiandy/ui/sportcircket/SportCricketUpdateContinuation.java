/*
 * Resumes SportCircleRepository.loadLiveList. invokeSuspend keeps the value it is handed in
 * result, sets label's top bit, and calls loadLiveList again, passing this object as the
 * continuation.
 */
package com.nornelix.daqiandy.ui.sportcircket;

import mq.Continuation2;

public final class SportCricketUpdateContinuation extends Continuation2 {

	Object spilledValue0;

	Object result;

	int label;

	final SportCircleRepository repository;

	public SportCricketUpdateContinuation(SportCircleRepository repository, Continuation2 continuation) {
		super(continuation);
        this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return repository.loadLiveList(this);
	}
}
