/*
 * A view model whose only addition is a lazy value from ScreenFactory(18), created on first
 * access.
 */
package com.nornelix.daqiandy.ui.main;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;

public final class MainViewModel2 extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public final kotlin.Lazy state = kotlin.LazyKt.lazy(new ScreenFactory(18));
}
