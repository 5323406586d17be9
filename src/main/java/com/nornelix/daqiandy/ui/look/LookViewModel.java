/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.nornelix.daqiandy.ui.look;

import com.nornelix.base.base.BaseViewModel;

public final class LookViewModel extends BaseViewModel {}
