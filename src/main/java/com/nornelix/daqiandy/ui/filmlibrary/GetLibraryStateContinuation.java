/*
 * Resumption object for LibraryRepository.getLibraryState that keeps the repository, the step
 * label and the resumed value, and calls getLibraryState again with itself on resume.
 */
package com.nornelix.daqiandy.ui.filmlibrary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLibraryStateContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final LibraryRepository this$0;

    public GetLibraryStateContinuation(LibraryRepository libraryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLibraryState(null, this);
    }
}
