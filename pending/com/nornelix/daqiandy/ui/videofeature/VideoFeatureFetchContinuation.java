/*
 * Resumes VideoFeatureRepository.fetchWithParams: it stores the value it is handed, then calls
 * that method again with itself as the continuation, passing null as the first argument.
 */
package com.nornelix.daqiandy.ui.videofeature;

public final class VideoFeatureFetchContinuation extends coroutines.Continuation2 {

    public VideoFeatureFetchContinuation(VideoFeatureRepository videoFeatureRepository, coroutines.Continuation2 continuation2) {
        super(continuation2);
        this.repository = videoFeatureRepository;
    }

    final VideoFeatureRepository repository;
    int label;
    Object result;
    Object savedState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves the low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchWithParams(null, this);
    }

}
