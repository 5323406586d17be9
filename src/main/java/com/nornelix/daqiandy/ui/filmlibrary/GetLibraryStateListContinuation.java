/*
 * Resumption object for LibraryRepository.getLibraryStateList that stores the repository, the step
 * label and the resumed value, and calls getLibraryStateList again with itself when resumed.
 */
package com.nornelix.daqiandy.ui.filmlibrary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLibraryStateListContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final LibraryRepository this$0;

    public GetLibraryStateListContinuation(LibraryRepository libraryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLibraryStateList(null, this);
    }
}
