/*
 * View model whose only addition is the constant INITIAL_PAGE, which is zero.
 */
package com.nornelix.daqiandy.ui.sports;

import com.nornelix.base.base.BaseViewModel;

public final class SportsViewModel extends BaseViewModel {
    public static final int INITIAL_PAGE;


    static {
        INITIAL_PAGE = 0;
    }
}
