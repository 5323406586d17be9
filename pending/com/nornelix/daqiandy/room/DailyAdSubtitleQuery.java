/*
 * Defers a daily-ad or subtitle lookup. The constructor captures an id and two strings. invoke()
 * later casts its argument to x5.a_2 and hands all of them to a static DAO query, returning that
 * query's result unchanged.
 */
package com.nornelix.daqiandy.room;

public final class DailyAdSubtitleQuery implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final long id;
    public final String firstText;
    public final String secondText;

    /**
     * The parameter order differs from the call in invoke(), which passes id first and then
     * firstText and secondText.
     */
    public DailyAdSubtitleQuery(int operation, String firstText, String secondText, long id) {
        this.operation = operation;
        this.id = id;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        String secondText = this.secondText;
        long id = this.id;
        String firstText = this.firstText;
        // Only 0 selects the daily-ad query; every other value runs the subtitle query.
        switch (operation) {
            case 0:
                return LocalFilmDailyAdDao_Impl.queryDailyAd(id, firstText, secondText, (x5.a_2) connection);
            default:
                return SubtitleEntityDao_Impl.querySubtitle(id, firstText, secondText, (x5.a_2) connection);
        }
    }
}
