/*
 * View model that adds no state or behavior to BaseViewModel.
 */
package com.nornelix.daqiandy.ui.homepage.option;

import com.nornelix.base.base.BaseViewModel;

public final class OptionViewModel extends BaseViewModel {

}
