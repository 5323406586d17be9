/*
 * Empty marker type; MineVipClickListener casts any VipHost it receives to MineFragment.
 */
package com.nornelix.daqiandy.ui.vip;

public interface VipHost {}
