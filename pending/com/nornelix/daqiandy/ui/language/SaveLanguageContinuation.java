/*
 * Holds the suspended state of FilmLanguageRepository.saveLanguage as a Kotlin coroutine
 * continuation. When resumed, it keeps the result, marks label and calls saveLanguage again with
 * itself.
 */
package com.nornelix.daqiandy.ui.language;

public final class SaveLanguageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final FilmLanguageRepository this_saveLanguage;

    public SaveLanguageContinuation(FilmLanguageRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this_saveLanguage = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label lets saveLanguage tell a resume apart from a first call.
        label |= Integer.MIN_VALUE;
        return this_saveLanguage.saveLanguage(null, this);
    }
}
