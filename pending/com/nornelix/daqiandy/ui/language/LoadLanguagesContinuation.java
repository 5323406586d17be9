/*
 * Holds the suspended state of FilmLanguageRepository.loadLanguages as a Kotlin coroutine
 * continuation. When resumed, it stores the result, flags the resume in label and calls
 * loadLanguages again with itself.
 */
package com.nornelix.daqiandy.ui.language;

public final class LoadLanguagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final FilmLanguageRepository this_loadLanguages;

    public LoadLanguagesContinuation(FilmLanguageRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this_loadLanguages = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label lets loadLanguages tell a resume apart from a first call.
        label |= Integer.MIN_VALUE;
        return this_loadLanguages.loadLanguages(null, this);
    }
}
