/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.nornelix.daqiandy.ui.debug;

import com.nornelix.base.base.BaseViewModel;

public final class DebugViewModel extends BaseViewModel {
}
