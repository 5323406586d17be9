package com.nornelix.daqiandy.widgets;

/**
 * RinkTabLayout 的回调接口。
 */
public interface RankTabCallback {
}
