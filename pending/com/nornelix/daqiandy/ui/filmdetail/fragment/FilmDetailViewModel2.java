package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.base.base.BaseViewModel;

/**
 * The loading flag is a nullable Boolean, so null is a third state apart from false.
 */
public final class VideoContentViewModel extends BaseViewModel {
   public final iq.n_2 lazyDelegate = wb.d_2.o(new ProviderFactory(13));
   public Boolean loading;
}
