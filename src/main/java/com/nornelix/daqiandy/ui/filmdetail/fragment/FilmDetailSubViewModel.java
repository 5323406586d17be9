/*
 * Empty BaseViewModel subclass; all of its behavior comes from BaseViewModel.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.base.base.BaseViewModel;

public final class FilmDetailSubViewModel extends BaseViewModel {

}
