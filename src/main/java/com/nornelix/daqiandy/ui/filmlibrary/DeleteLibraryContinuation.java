package com.nornelix.daqiandy.ui.filmlibrary;

import mq.c_2;

public final class DeleteLibraryContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final LibraryRepository this$0;

    public DeleteLibraryContinuation(LibraryRepository libraryRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters deleteLibrary with this object, which carries the resumed result and the
        // flagged label.
        return this.this$0.deleteLibrary(null, this);
    }
}
