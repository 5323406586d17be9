/*
 * Keeps the paused state of ReportRepository.reportFilmData (the repository, the resumed value, a
 * step label and one saved slot) and calls reportFilmData again with null and itself when resumed.
 */
package com.nornelix.daqiandy.ui.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportReasonContinuation extends ContinuationImpl {

    final ReportRepository repository;
    Object result;
    int label;
    Object savedState;

    public ReportReasonContinuation(ReportRepository reportRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = reportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.reportFilmData(null, this);
    }
}
