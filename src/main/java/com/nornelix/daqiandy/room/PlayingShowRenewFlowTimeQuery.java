/*
 * Carries three long values into a find or delete call on PlayingShowRenewFlowViewEntityDao_Impl.
 * invoke() casts its argument to SQLiteConnection and passes the three values, in constructor
 * order, to methods named for uid, movie id and eid. The call's result is returned unchanged.
 */
package com.nornelix.daqiandy.room;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
public final class PlayingShowRenewFlowTimeQuery implements Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public PlayingShowRenewFlowTimeQuery(long firstValue, long secondValue, long thirdValue, int operation) {
        this.operation = operation;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        long thirdValue = this.thirdValue;
        long secondValue = this.secondValue;
        long firstValue = this.firstValue;
        // 0 runs the find; any other value, such as 1, runs the delete.
        switch (operation) {
            case 0:
                return PlayingShowRenewFlowViewEntityDao_Impl.runFindByUidMovieIdAndEid(firstValue, secondValue, thirdValue, (SQLiteConnection) connection);
            default:
                return PlayingShowRenewFlowViewEntityDao_Impl.runDeleteByUidMovieIdAndEid(firstValue, secondValue, thirdValue, (SQLiteConnection) connection);
        }
    }
}
