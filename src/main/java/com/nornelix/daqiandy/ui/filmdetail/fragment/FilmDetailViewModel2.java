/*
 * BaseViewModel holding a value built by ProviderFactory(13) on first access through kotlin.Lazy,
 * plus a nullable loading flag that starts as null.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.base.base.BaseViewModel;

public final class FilmDetailViewModel2 extends BaseViewModel {
   public static final int $stable = 0;
   public final kotlin.Lazy lazyDelegate = kotlin.LazyKt.lazy(new ProviderFactory(13));
   public Boolean loading;
}
