/*
 * Resumes ShortVideoRepository.loadRecommendByMap. invokeSuspend saves the delivered value in
 * result, ORs Integer.MIN_VALUE into label, and calls loadRecommendByMap again with a null
 * argument and this continuation.
 */
package com.nornelix.daqiandy.ui.shortvideo;

import mq.Continuation2;

public final class ShortVideoPlayContinuation extends Continuation2 {

	Object spilledValue0;

	Object result;

	int label;

	final ShortVideoRepository repository;

	public ShortVideoPlayContinuation(ShortVideoRepository repository, Continuation2 continuation) {
		super(continuation);
        this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return repository.loadRecommendByMap(null, this);
	}
}
