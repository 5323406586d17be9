/*
 * A BaseViewModel subclass adding no state or behaviour of its own.
 */
package com.nornelix.daqiandy.ui.vip;

import com.nornelix.base.base.BaseViewModel;

public final class VipEmptyViewModel extends BaseViewModel {
}
