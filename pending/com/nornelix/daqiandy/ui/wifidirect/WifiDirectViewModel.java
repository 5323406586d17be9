package com.nornelix.daqiandy.ui.wifidirect;

import com.nornelix.base.base.BaseViewModel;

import java.util.ArrayList;

public final class WifiDirectViewModel extends BaseViewModel {

    /**
     * Starts empty. The reference is final, but the raw list itself stays mutable.
     */
    public final ArrayList items = new ArrayList();
}
