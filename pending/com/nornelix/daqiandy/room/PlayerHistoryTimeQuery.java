/*
 * Carries two long values into one of five static calls spread over PlayerHistoryDao_Impl,
 * ShortPlayAdsHistoryDao_Impl and VipFilmTimeEntityDao_Impl. invoke() passes both values, in the
 * order given to the constructor, along with the connection cast to x5.a_2, and returns the call's
 * result.
 */
package com.nornelix.daqiandy.room;

public final class PlayerHistoryTimeQuery implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final long firstValue;
    public final long secondValue;

    public PlayerHistoryTimeQuery(long firstValue, long secondValue, int operation) {
        this.operation = operation;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        long secondValue = this.secondValue;
        long firstValue = this.firstValue;
        // 0 queries, 1 deletes and 2 updates player history; 3 queries the ads history; any other
        // value, such as 4, queries VIP film time.
        switch (operation) {
            case 0:
                return PlayerHistoryDao_Impl.queryHistoryByIds(firstValue, secondValue, (x5.a_2) connection);
            case 1:
                return PlayerHistoryDao_Impl.deleteHistoryByIds(firstValue, secondValue, (x5.a_2) connection);
            case 2:
                return PlayerHistoryDao_Impl.updateHistoryByIds(firstValue, secondValue, (x5.a_2) connection);
            case 3:
                return ShortPlayAdsHistoryDao_Impl.queryAdsHistory(firstValue, secondValue, (x5.a_2) connection);
            default:
                return VipFilmTimeEntityDao_Impl.queryVipFilmTime(firstValue, secondValue, (x5.a_2) connection);
        }
    }
}
