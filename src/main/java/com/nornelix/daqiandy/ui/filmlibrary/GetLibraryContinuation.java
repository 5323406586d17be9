package com.nornelix.daqiandy.ui.filmlibrary;

import mq.c_2;

public final class GetLibraryContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final LibraryRepository this$0;

    public GetLibraryContinuation(LibraryRepository libraryRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, leaving its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLibrary(null, this);
    }
}
