/*
 * Two notifications: a boolean flag, and a film episode update with optional rent.
 */
package com.nornelix.daqiandy.member;

public interface MemberCallback {

    void onFlag(boolean update);

    void onUpdate(long filmId, String episodeNum, long applyTime, Long rent);

}
